// Stand-in for the maker's version SDK (oms.mmc.versionhelper.VersionPayListener): told the result of a pay
// started from the page.
package oms.mmc.versionhelper;

public interface VersionPayListener {

    void onPaySuccess(String result);

    void onPayFailture();

    void onPayCancel();
}
