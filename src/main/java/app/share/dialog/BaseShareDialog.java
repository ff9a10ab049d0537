/*
 * Base for the bottom share dialog. It pins the window to the bottom at full screen width,
 * inflates the share sheet layout, and sets up a three-column grid of enabled platforms with a
 * "more" entry and a close button. It keeps contentView pointing at the view currently set as
 * content, which subclasses use for their animations.
 */
package app.share.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mmc.core.share.R;
import com.mmc.core.share.adapter.ShareMoreDecorateAdapter;
import com.mmc.core.share.adapter.SharePlatformChooseAdapter;
import com.mmc.core.share.utils.SharePlatformHelper;

import launch.ui.DialogDismissListener;
import launch.ui.MoreItemClickListener;
import launch.ui.SharePlatformClickListener;
import launch.ui.SharePlatformDialog;

public abstract class BaseShareDialog extends android.app.Dialog {

    public View contentView;

    public BaseShareDialog(Context context, int themeResId) {
        super(context, themeResId);
        Window window = getWindow();
        // Padding is cleared and the width is set to the display's pixel width so the sheet spans
        // edge to edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        android.view.WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL;
        lp.width = (int) (displayWidth());
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);

        View view = LayoutInflater.from(context).inflate(R.layout.share_bottom_sheet_share_dialog, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        super.setContentView(view, params);
        contentView = view;

        // fill the platform chooser of the share dialog
        SharePlatformDialog dialog = (SharePlatformDialog) this;
        // Because of the cast to SharePlatformDialog just above, this constructor works only when
        // the concrete dialog is a SharePlatformDialog; any other subclass throws
        // ClassCastException.
        dialog.platformRecyclerView = (RecyclerView) contentView.findViewById(R.id.platform_choose_recycler_view);
        dialog.closeImageView = (ImageView) contentView.findViewById(R.id.close_share_dialog_iv);
        RecyclerView.LayoutManager manager = new GridLayoutManager(dialog.getContext(), 3);
        manager.setAutoMeasureEnabled(true);
        dialog.platformRecyclerView.setLayoutManager(manager);
        SharePlatformChooseAdapter adapter = new SharePlatformChooseAdapter();
        // The recycler view shows the decorating adapter, which wraps the platform adapter.
        // Platform clicks go to the inner adapter's listener, and the "more" entry goes to the
        // outer adapter's.
        ShareMoreDecorateAdapter moreAdapter = new ShareMoreDecorateAdapter(dialog.getContext(), adapter);
        adapter.onPlatformClickListener = new SharePlatformClickListener(dialog, adapter);
        moreAdapter.onMoreClickListener = new MoreItemClickListener(dialog);
        adapter.platforms = SharePlatformHelper.getEnableSharePlatform(dialog.getContext());
        adapter.notifyDataSetChanged();
        dialog.platformRecyclerView.setAdapter(moreAdapter);
        dialog.closeImageView.setOnClickListener(new DialogDismissListener(dialog));
    }

    private float displayWidth() {
        DisplayMetrics dm = getContext().getApplicationContext().getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // Every setContentView variant updates contentView, so the slide animations run on the
        // view that is actually shown.
        this.contentView = view;
        super.setContentView(view, params);
    }

    @Override
    public void setContentView(View view) {
        this.contentView = view;
        super.setContentView(view);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // A separately inflated copy of the layout replaces the content set just above, so
        // contentView is the view on screen.
        View view = LayoutInflater.from(getContext()).inflate(layoutResID, null);
        contentView = view;
        super.setContentView(view);
    }

    public void dismissImmediately() {
        // Because super here is Dialog, this closes the window at once and bypasses any animated
        // dismiss a subclass adds.
        super.dismiss();
    }
}
