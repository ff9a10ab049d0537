package lib.account.login.ui.helper;

import android.content.DialogInterface;

import com.mmc.linghit.login.helper.AvatarUtil;

/**
 * Stand-in for the maker login SDK's avatar menu: item 0 takes a photo, item 1 picks from the album.
 */
public class AvatarMenuListener implements DialogInterface.OnClickListener {
    public final AvatarUtil util;

    public AvatarMenuListener(AvatarUtil util) {
        this.util = util;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == 0) {
            util.takePhoto();
        } else {
            util.pickFromAlbum();
        }
    }
}
