// Stand-in for the AdMatrix SDK's native ad templates (an ad service, not rebuilt here).
package com.admatrix.nativead.template;

public enum TemplateStyle {
  BANNER_2,
  INFEED_3_NEW
}
