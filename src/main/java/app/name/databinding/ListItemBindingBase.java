/*
 * Abstract base for a name list item binding. The constructor passes the root view and local field
 * count to ViewDataBinding and keeps the icon image, top-name view and name text for subclasses.
 * It also declares the mListItemInfo bean field.
 */
package app.name.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_name.bean.NameListItemInfoBean;
import oms.mmc.liba_name.view.NameAnalysisTopNameView;

public abstract class ListItemBindingBase extends ViewDataBinding {
    public ListItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconImage,
            ImageView likeTip, LinearLayout infoLayout,
            NameAnalysisTopNameView topNameView,
            TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.topNameView = topNameView;
        this.nameText = nameText;
    }

    public final ImageView iconImage;
    public NameListItemInfoBean mListItemInfo;
    public final TextView nameText;
    public final NameAnalysisTopNameView topNameView;
}
