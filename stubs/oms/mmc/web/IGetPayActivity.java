// Stand-in for the maker's web SDK (oms.mmc.web.IGetPayActivity): the activity names the pay activity that
// web pages open.
package oms.mmc.web;

public interface IGetPayActivity {

    Class<?> getPayActClass();
}
