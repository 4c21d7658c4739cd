/*
 * Drives the user-info screen against the test backend: opening it from the mine tab, editing
 * phone and address through their edit screens, picking, cropping and uploading an avatar, and the
 * back and save paths. The helpers feed each started screen's result back by hand and wait on
 * asynchronous loads by polling. Each test then re-reads the profile from the server to show what
 * was saved or left unchanged.
 */
package com.obvovex.nursing.activity.userInfo;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belvalin.insurance.datalibrary.bean.User;
import com.obvovex.nursing.AppTestBase;
import com.obvovex.nursing.R;
import com.obvovex.nursing.activity.main.MainActivity;
import com.obvovex.nursing.models.AccountModel;
import com.soundcloud.android.crop.Crop;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import backend.NursingBackend;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class UserInfoActivityTest extends AppTestBase {

    /** Logs in and shows the mine tab of the main screen. */
    static MainActivity mineTab() {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.radiobtn_main_my);
        return main;
    }

    /** A bound click; the looper then runs ButterKnife's re-enable of clicks. */
    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static UserInfoActivity loaded(final UserInfoActivity info) {
        // The profile loads asynchronously. The nurse's name appearing anywhere in the view tree
        // is taken as the sign that the server answer has been bound.
        waitUntil("the profile", () -> texts(info.getWindow().getDecorView()).contains("陈晓梅"));
        return info;
    }

    private static String text(UserInfoActivity info, int id) {
        return ((TextView) info.findViewById(id)).getText().toString();
    }

    /** Opens the row's edit screen: an empty value is refused with its toast, the new one goes back. */
    private static void edit(UserInfoActivity info, int row, Class<? extends Activity> screen, int field,
                             int refused, String value) {
        click(info, row);
        // The row click starts the edit screen for a result. That screen is built by hand from the
        // started intent, since Robolectric records started activities without running them.
        ShadowActivity.IntentForResult started = shadowOf(info).getNextStartedActivityForResult();
        Activity edit = Robolectric.buildActivity(screen, started.intent).setup().get();
        submit(edit, field, "");
        // The toast must be exactly the given string resource, and the edit screen must stay open
        // until the non-empty submit.
        assertEquals(info.getString(refused), toast());
        assertFalse(edit.isFinishing());
        submit(edit, field, value);
        assertTrue(edit.isFinishing());
        // receiveResult matches the intent to its request and calls the profile screen's
        // onActivityResult with the edit screen's code and data, which is what updates the row
        // checked afterwards.
        shadowOf(info).receiveResult(started.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    private static void submit(Activity edit, int field, String value) {
        ((TextView) edit.findViewById(field)).setText(value);
        // tv_tite_right is the title bar's right button: submit on the edit screens, save on the
        // profile screen.
        click(edit, R.id.tv_tite_right);
    }

    private static MaterialDialog saveQuestion() {
        // The back click is expected to have shown a MaterialDialog; checking its text makes any
        // other dialog fail here instead of at the button click.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否保存修改？", dialog.getContentView().getText().toString());
        return dialog;
    }

    @Test
    public void profileEditsAvatarUploadAndSaveReachTheServer() throws Exception {
        MainActivity main = mineTab();
        click(main, R.id.user_info_rl);
        final UserInfoActivity info = loaded(UserInfoActivityTest.<UserInfoActivity>next(main));
        assertTrue(texts(info.getWindow().getDecorView()).containsAll(Arrays.asList(
                "女", "1988-03-15", "13800000001", "杭州市西湖区文三路100号", "专业护士", "康宁居家护理中心")));

        edit(info, R.id.phone_num_rl, ModifyPhoneActivity.class, R.id.phone_num_et, R.string.str_input_true_phone,
                "13911112222");
        edit(info, R.id.address_rl, ModifyAddressActivity.class, R.id.address_et, R.string.str_input_true_address,
                "杭州市滨江区江南大道8号");
        assertEquals("13911112222", text(info, R.id.phone_num_tv));
        assertEquals("杭州市滨江区江南大道8号", text(info, R.id.address_tv));

        // a picture is picked, cropped and the crop uploaded
        shadowOf(info.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // With the permissions granted up front, the head row click is expected to start the image
        // selector directly.
        click(info, R.id.user_head_rl);
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        File photo = new File(info.getCacheDir(), "photo.jpg");
        byte[] bytes = {1, 2, 3, 4, 5};
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(bytes);
        }
        // The selector's answer is a list of paths under "select_result"; handling it makes the
        // screen start a crop for a result.
        shadowOf(info).receiveResult(pick, RESULT_OK, new Intent().putStringArrayListExtra("select_result",
                new ArrayList<>(Arrays.asList(photo.getPath()))));
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Crop.REQUEST_CROP, crop.requestCode);
        byte[] cropped = {9, 8, 7};
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test plays the crop screen: it writes the cropped bytes to the crop intent's
        // EXTRA_OUTPUT file and returns RESULT_OK.
        Files.write(new File(output.getPath()).toPath(), cropped);
        shadowOf(info).receiveResult(crop.intent, RESULT_OK, new Intent());
        // Handling the crop result sets the profile screen's own result code to 50000.
        assertEquals(50000, shadowOf(info).getResultCode());
        // The upload runs in the background. The private field mHeadImg, read by reflection,
        // turning non-null marks it finished before back is pressed.
        waitUntil("the upload", () -> ReflectionHelpers.getField(info, "mHeadImg") != null);

        // back with changes asks whether to save; yes saves and leaves
        click(info, R.id.btn_tite_back);
        saveQuestion().getActionButton(DialogAction.POSITIVE).performClick();
        // The save is a network request, so the screen finishes only after its answer; isFinishing
        // is polled instead of checked once.
        waitUntil("the save", info::isFinishing);
        // toBlocking().first() waits for the fresh profile, so these checks see what the server
        // stored, not what the screen shows.
        User user = AccountModel.getInstance().refreshUserInfo().toBlocking().first().response;
        assertEquals("13911112222", user.getWorkPhone());
        assertEquals("杭州市滨江区江南大道8号", user.getAddress());
        // The saved avatar is a file path readable by the test, and its content must be the crop,
        // not the picked photo.
        assertArrayEquals(cropped, Files.readAllBytes(new File(user.getAvatar()).toPath()));

        // opened again, the profile shows the saved avatar; a user without a gender shows 女
        UserInfoActivity again = loaded(Robolectric.buildActivity(UserInfoActivity.class).setup().get());
        // The "model" field of the avatar view's tag must be the saved avatar, showing that the
        // reopened screen loaded that image.
        assertEquals(user.getAvatar(), ReflectionHelpers.getField(again.userHeadImg.getTag(), "model"));
        user.gender = null;
        // myInfoData is called directly with the gender cleared, to check the fallback without
        // another server answer.
        again.myInfoData(user);
        assertEquals("女", text(again, R.id.user_sex_tv));
    }

    @Test
    public void backAndSaveButtonPaths() throws Exception {
        login();
        // back without changes leaves at once
        UserInfoActivity info = loaded(Robolectric.buildActivity(UserInfoActivity.class).setup().get());
        click(info, R.id.btn_tite_back);
        assertTrue(info.isFinishing());

        // back with a change, "no" leaves without saving
        info = loaded(Robolectric.buildActivity(UserInfoActivity.class).setup().get());
        ((TextView) info.findViewById(R.id.phone_num_tv)).setText("13900000000");
        click(info, R.id.btn_tite_back);
        saveQuestion().getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(info.isFinishing());
        assertEquals("13800000001", AccountModel.getInstance().refreshUserInfo().toBlocking().first().response.getWorkPhone());

        // the save button: a failed request keeps the screen with a toast; a saved one toasts and leaves
        final UserInfoActivity screen = loaded(Robolectric.buildActivity(UserInfoActivity.class).setup().get());
        ((TextView) screen.findViewById(R.id.phone_num_tv)).setText("13900000000");
        // With the backend stopped, the save fails at the network level, giving the generic
        // failure toast rather than a server error message.
        backend.stop();
        click(screen, R.id.tv_tite_right);
        waitUntil("the failure", () -> "网络连接失败，请稍后重试".equals(toast()));
        assertFalse(screen.isFinishing());
        // A new backend starts again from the seed with no sessions, so login() must run before
        // the second save; the screen still holds the edited phone.
        backend = NursingBackend.start(18080, NursingBackend.SEED);
        login();
        click(screen, R.id.tv_tite_right);
        waitUntil("the save", screen::isFinishing);
        assertEquals("保存成功！", toast());
        assertEquals("13900000000", AccountModel.getInstance().refreshUserInfo().toBlocking().first().response.getWorkPhone());
    }

    @Test
    public void addressOnlyEditAsksOnBack() {
        // Only the address is changed, through its edit screen. That alone must raise the save
        // question, and "no" must leave the server's address as seeded.
        login();
        UserInfoActivity info = loaded(Robolectric.buildActivity(UserInfoActivity.class).setup().get());
        edit(info, R.id.address_rl, ModifyAddressActivity.class, R.id.address_et, R.string.str_input_true_address,
                "杭州市滨江区江南大道8号");
        click(info, R.id.btn_tite_back);
        saveQuestion().getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(info.isFinishing());
        assertEquals("杭州市西湖区文三路100号",
                AccountModel.getInstance().refreshUserInfo().toBlocking().first().response.getAddress());

        final UserInfoActivity again = loaded(Robolectric.buildActivity(UserInfoActivity.class).setup().get());
        edit(again, R.id.address_rl, ModifyAddressActivity.class, R.id.address_et, R.string.str_input_true_address,
                "杭州市滨江区江南大道8号");
        click(again, R.id.btn_tite_back);
        saveQuestion().getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil("the save", again::isFinishing);
        assertEquals("杭州市滨江区江南大道8号",
                AccountModel.getInstance().refreshUserInfo().toBlocking().first().response.getAddress());
    }
}
