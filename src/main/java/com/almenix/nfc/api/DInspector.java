package com.almenix.nfc.api;

/**
 * Holds no Fusion handle; its only effect is to set a static flag on NFXPort.
 */
public class DInspector {

  /**
   * Creates an instance of DInspector
   */
  public DInspector() {
    super();
  }
  
  public void OnPropertyChanged(int reload) {
    // The reload argument is ignored, so every property change sets the flag in the same way.
    NFXPort.clearInspector = true;
  }
}
