// Stand-in for the ad SDK's remote object wrapper (IObjectWrapper), a type only.
package remote;

public interface ObjectHandle {
}
