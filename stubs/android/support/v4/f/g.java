package android.support.v4.f;

/*
 * Stand-in for a class of the original build that no served library holds; only its type is used
 * (TextureHolder's frames).
 */
public class g {
}
