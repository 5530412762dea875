// Stand-in for the AdMatrix SDK's ad networks (an ad service, not rebuilt here).
package com.admatrix;

public enum Channel {
  ADMOB
}
