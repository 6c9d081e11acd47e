package com.elritix.bumblebeeapp.h5tmp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.elritix.bumblebeeapp.activities.MyShareAcitivity;
import com.elritix.bumblebeeapp.activities.h5.HaiTaoListActivity;
import com.elritix.bumblebeeapp.dialogs.ShareDialog;

import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class H5ShotTest {
    static void shot(View v, String f) throws Exception {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
    @Test public void shot() throws Exception {
        Activity a = Robolectric.buildActivity(MyShareAcitivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        shot(a.getWindow().getDecorView(), "/tmp/h5-myshare.png");
        HaiTaoListActivity h = Robolectric.buildActivity(HaiTaoListActivity.class, new Intent(RuntimeEnvironment.getApplication(), HaiTaoListActivity.class).putExtra("url", "http://haitao.shopping-app.example/x").putExtra("share", 1)).setup().get();
        ShadowLooper.idleMainLooper();
        shot(h.getWindow().getDecorView(), "/tmp/h5-list.png");
        ShareDialog d = new ShareDialog(h, h.rightView);
        d.show();
        ShadowLooper.idleMainLooper();
        shot(d.getWindow().getDecorView(), "/tmp/h5-dialog.png");
    }
}
