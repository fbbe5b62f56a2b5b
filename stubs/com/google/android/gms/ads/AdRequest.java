// Stand-in for Google Mobile Ads AdRequest and its Builder (not served): an empty request.
package com.google.android.gms.ads;

public class AdRequest {
  private AdRequest() {
  }

  public static class Builder {
    public AdRequest build() {
      return new AdRequest();
    }
  }
}
