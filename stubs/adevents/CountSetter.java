// Stand-in for a shaded ExoPlayer listener target that takes a count.
package adevents;

public interface CountSetter {
  void setCount(int count);
}
