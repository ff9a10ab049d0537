/*
 * Injection entry point that Hilt_NameApplication calls from its onCreate.
 */
package oms.mmc.chaofangqiming;

public interface NameApplication_GeneratedInjector {
  void injectNameApplication(NameApplication nameApplication);
}
