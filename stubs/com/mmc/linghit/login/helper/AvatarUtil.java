package com.mmc.linghit.login.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.mmc.linghit.login.core.LoginMsgHandler;

import java.io.File;
import java.util.Arrays;

/**
 * Stand-in for the maker login SDK's avatar picker of the profile page: takes a photo (request 102)
 * or picks one from the album (request 101); the fragment handles the results.
 */
public class AvatarUtil {
    public static final int REQUEST_ALBUM = 101;
    public static final int REQUEST_CAMERA = 102;
    static final int REQUEST_CAMERA_PERMISSION = 104;

    public Context context;
    public Fragment fragment;
    public File photoFile;
    public IReceivedChangedImg receivedChangedImg;
    public PermissionHelper permissionHelper = new PermissionHelper();

    public AvatarUtil(Activity activity) {
        this.context = activity;
    }

    public void pickFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        fragment.startActivityForResult(intent, REQUEST_ALBUM);
    }

    public void takePhoto() {
        // The camera permission only needs granting when the app declares it.
        if (declaresCamera() && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return;
        }
        File dir = LoginMsgHandler.getInstance().imageDir;
        if (dir == null) {
            dir = context.getCacheDir();
        }
        photoFile = new File(dir, "avatar_" + System.currentTimeMillis() + ".jpg");
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", photoFile)
                : Uri.fromFile(photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        fragment.startActivityForResult(intent, REQUEST_CAMERA);
    }

    private boolean declaresCamera() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_PERMISSIONS);
            return info.requestedPermissions != null
                    && Arrays.asList(info.requestedPermissions).contains(Manifest.permission.CAMERA);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public class PermissionHelper {
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode == REQUEST_CAMERA_PERMISSION && grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            }
        }
    }

    public interface IReceivedChangedImg {
        void onReceivedChangedImg(String path);
    }
}
