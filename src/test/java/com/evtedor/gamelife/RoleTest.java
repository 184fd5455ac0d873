/*
 * Tests the game-role screens against the local API server. Each test seeds roles in server.data
 * and signs in. It then drives either the bind sheet on the main screen or the role manager opened
 * from the China tab's right button, and compares the screen with the server's role records and
 * Hawk's "ACCOUNT_JUESE" list. Editing a role needs an audit photo: photo() writes a PNG, and
 * Photos serves its path as the only row of a "media" content provider. pickPhoto hands the
 * picker's result back to the edit screen, which writes a compressed copy to its cache directory
 * and uploads it. Photos.path must be set and the provider registered before the picker queries
 * it.
 */
package com.evtedor.gamelife;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.evtedor.gamelife.net.response.GameRuneResponse;
import com.evtedor.gamelife.ui.activity.MainAty;
import com.evtedor.gamelife.ui.activity.YYContentActivity;
import com.evtedor.gamelife.util.Constant;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import apiserver.ApiData;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Game roles (issue 10): bind a first role in the sheet, list and delete, add, modify with an audit photo. */
public class RoleTest extends AppTest {

    @Test
    public void bindFirstRoleStoresItAndHidesTheSheet() throws Exception {
        // A role left in Hawk by an earlier account must neither hide the sheet nor survive: the
        // bind replaces the list with one item.
        Hawk.put("ACCOUNT_JUESE", Arrays.asList(new GameRuneResponse.ItemBean())); // a previous account's role
        final MainAty main = login("role-bind");
        final View sheet = main.findViewById(R.id.frg_fload_view);
        assertEquals(View.VISIBLE, sheet.getVisibility());
        pickFirstArea(main, R.id.rl_hero);
        ((EditText) main.findViewById(R.id.et_game_qq)).setText("123456");
        // The game ID is still empty, so the bind is refused on the phone, with a toast and no
        // role on the server.
        click(main.findViewById(R.id.btn_role));
        assertEquals("请输入您的游戏ID", ShadowToast.getTextOfLatestToast());
        assertTrue(server.data.rolesOf(userid("role-bind")).isEmpty());

        ((EditText) main.findViewById(R.id.et_game_id)).setText("暗影之王");
        click(main.findViewById(R.id.btn_role));
        // The sheet hides only after the server has answered the bind, so its visibility is
        // polled.
        waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return sheet.getVisibility() == View.GONE;
            }
        });
        List<ApiData.Role> roles = server.data.rolesOf(userid("role-bind"));
        assertEquals(1, roles.size());
        assertEquals("暗影之王", roles.get(0).name);
        assertEquals("123456", roles.get(0).qq);
        // pickFirstArea confirmed the first area, which is stored as areaid 1.
        assertEquals(1, roles.get(0).areaid);
        List<GameRuneResponse.ItemBean> stored = Hawk.get("ACCOUNT_JUESE", null);
        assertEquals(1, stored.size());
        assertEquals("暗影之王", stored.get(0).getName());
        // The only role bound is stored as the default (isdefault 1).
        assertEquals(1, stored.get(0).getIsdefault());
    }

    @Test
    public void roleListShowsAndDeleteRemovesOne() throws Exception {
        // The first role added for this user becomes the default, so it appears in the header
        // fields and the other two appear as rows.
        String userid = server.data.login("role-list", "nick", "", "").userid;
        server.data.addRole(userid, 1, "主号", "10001");
        server.data.addRole(userid, 2, "小号甲", "10001");
        server.data.addRole(userid, 3, "小号乙", "10001");
        final YYContentActivity screen = openRoleManager(login("role-list"));
        final ViewGroup rows = (ViewGroup) screen.findViewById(R.id.ll_contain_list);
        // The default role is shown apart from the list, so three roles give two rows.
        waitChildren(rows, 2);
        assertEquals("主号", text(screen, R.id.tv_play_name));
        assertEquals("艾欧尼亚", text(screen, R.id.tv_desc));
        assertTrue(texts(rows).containsAll(Arrays.asList("小号甲", "祖安", "小号乙", "诺克萨斯")));

        // Deleting the first row removes "小号甲", leaving "小号乙" on screen and 2 roles on the server.
        click(rows.getChildAt(0).findViewById(R.id.iv_delect));
        waitChildren(rows, 1);
        assertTrue(texts(rows).contains("小号乙"));
        assertEquals(2, server.data.rolesOf(userid).size());

        // The default role was deleted on another phone: deleting the last row leaves no row.
        server.data.roles.remove(server.data.defaultRole(userid));
        click(rows.getChildAt(0).findViewById(R.id.iv_delect));
        waitChildren(rows, 0);
        assertTrue(server.data.rolesOf(userid).isEmpty());
    }

    @Test
    public void addRoleAddsItToTheList() throws Exception {
        String userid = server.data.login("role-add", "nick", "", "").userid;
        server.data.addRole(userid, 1, "主号", "10001");
        final YYContentActivity screen = openRoleManager(login("role-add"));
        final ViewGroup rows = (ViewGroup) screen.findViewById(R.id.ll_contain_list);
        click(screen.findViewById(R.id.rl_add_paly));
        pickFirstArea(screen, R.id.rl_service);
        ((EditText) visible(screen, R.id.et_input)).setText("新角色");
        click(visible(screen, R.id.bt_submit));
        waitChildren(rows, 1);
        // After submitting, the add form gives way to the shown list.
        assertTrue(rows.isShown());
        assertTrue(texts(rows).contains("新角色"));
        assertEquals(2, server.data.rolesOf(userid).size());
        // A role added beside an existing default is not made default: it is second, at index 1,
        // with isdefault 0.
        assertEquals(0, server.data.rolesOf(userid).get(1).isdefault);
    }

    @Test
    public void modifyUploadsThePhotoAndTheRoleShowsIt() throws Exception {
        String userid = server.data.login("role-modify", "nick", "", "").userid;
        // addRole returns the server's own record, which the later save changes in place, so the
        // test reads the new name and logo straight from it.
        ApiData.Role role = server.data.addRole(userid, 1, "旧名字", "10001");
        Photos.path = photo();
        // Photos.path is set before the provider is registered under the "media" authority, so
        // every query answers with this file.
        Robolectric.setupContentProvider(Photos.class, "media");
        MainAty main = login("role-modify");
        final YYContentActivity screen = openRoleManager(main);
        waitText(screen, R.id.tv_play_name, "旧名字");
        click(screen.findViewById(R.id.iv_edit));
        pickFirstArea(screen, R.id.rl_service);
        ((EditText) visible(screen, R.id.met_input)).setText("新名字");
        click(visible(screen, R.id.bt_submit));
        // Submitting a changed name without an audit photo is refused with a toast.
        assertEquals("请添加审核图片", ShadowToast.getTextOfLatestToast());

        pickPhoto(screen);
        // Picking the photo shows a loading dialog while the photo is being prepared and uploaded;
        // the test waits until it closes.
        final Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return !loading.isShowing();
            }
        });
        click(visible(screen, R.id.bt_submit));
        // The list is shown again only after the edit has been saved.
        waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return screen.findViewById(R.id.ll_contain_list).isShown();
            }
        });
        assertEquals("新名字", role.name);
        // The new logo URL lies under the server's role-photo path; on failure the URL itself is
        // printed.
        assertTrue(role.logourl, role.logourl.startsWith(server.getUrl() + "images/user/gamerole/pro/"));
        byte[] uploaded = read(new URL(role.logourl).openStream());
        File[] compressed = new File(screen.getCacheDir(), Constant.picUploadTmpPath).listFiles();
        assertEquals(1, compressed.length);
        // The cache's upload directory holds exactly one file, and its bytes equal what the server
        // stores, so the compressed copy is what was uploaded, not the original PNG.
        assertArrayEquals(read(new FileInputStream(compressed[0])), uploaded);

        screen.finish();
        // A fresh role manager is opened so the header is filled from the server's updated role.
        final YYContentActivity again = openRoleManager(main);
        waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return ((ImageView) again.findViewById(R.id.iv_head)).getDrawable() != null;
            }
        });
        assertEquals("新名字", text(again, R.id.tv_play_name));
        BitmapDrawable head = (BitmapDrawable) ((ImageView) again.findViewById(R.id.iv_head)).getDrawable();
        // The head image is decoded from exactly the uploaded bytes.
        assertArrayEquals(uploaded, shadowOf(head.getBitmap()).getCreatedFromBytes());
    }

    @Test
    public void photoThatFailedToUploadIsAskedForAgain() throws Exception {
        String userid = server.data.login("role-upload-fails", "nick", "", "").userid;
        ApiData.Role role = server.data.addRole(userid, 1, "旧名字", "10001");
        String logourl = role.logourl;
        Photos.path = photo();
        Robolectric.setupContentProvider(Photos.class, "media");
        YYContentActivity screen = openRoleManager(login("role-upload-fails"));
        waitText(screen, R.id.tv_play_name, "旧名字");
        // The OSS endpoint cannot be reached.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty("gamelife.oss", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        try {
            // Application.onCreate is run again after the property has changed.
            RuntimeEnvironment.getApplication().onCreate();
            click(screen.findViewById(R.id.iv_edit));
            pickFirstArea(screen, R.id.rl_service);
            ((EditText) visible(screen, R.id.met_input)).setText("新名字");
            pickPhoto(screen);
            final Dialog loading = ShadowDialog.getLatestDialog();
            waitFor(() -> !loading.isShowing());
            click(visible(screen, R.id.bt_submit));
            // When the upload fails, the screen keeps no photo: a submit asks for one again, and
            // the server's logourl is unchanged.
            assertEquals("请添加审核图片", ShadowToast.getTextOfLatestToast());
            assertEquals(logourl, role.logourl);
        } finally {
            // The endpoint is reset even if an assertion fails, so later tests upload to the
            // server again.
            System.setProperty("gamelife.oss", server.getUrl());
        }
    }

    @Test
    public void screenClosedWhileThePhotoIsPreparedUploadsNothing() throws Exception {
        String userid = server.data.login("role-closed", "nick", "", "").userid;
        ApiData.Role role = server.data.addRole(userid, 1, "旧名字", "10001");
        String logourl = role.logourl;
        Photos.path = photo();
        Robolectric.setupContentProvider(Photos.class, "media");
        // The controller is kept so that the screen's lifecycle can be driven below.
        ActivityController<YYContentActivity> screen = roleManager(login("role-closed"));
        waitText(screen.get(), R.id.tv_play_name, "旧名字");
        click(screen.get().findViewById(R.id.iv_edit));
        pickPhoto(screen.get());
        // The system closes the screen before the photo is made ready for the upload.
        screen.pause().stop().destroy();
        final File compressed = new File(screen.get().getCacheDir(), Constant.picUploadTmpPath);
        // Preparing the photo goes on after the screen is destroyed; its single compressed file is
        // awaited.
        waitFor(() -> compressed.listFiles() != null && compressed.listFiles().length == 1);
        // A short sleep and an idle give any upload callback time to run before the test checks
        // that the role did not change.
        Thread.sleep(100);
        idle();
        assertEquals(logourl, role.logourl);
    }

    // ---- helpers

    private static String userid(String uid) {
        // Maps an openid to the user id the server assigned when that openid signed in.
        return server.data.usersByOpenid.get(uid).userid;
    }

    /** Opens the China tab and its "角色管理" button; returns the role list screen. */
    private static YYContentActivity openRoleManager(final MainAty main) throws Exception {
        return roleManager(main).get();
    }

    /** As openRoleManager, with the screen's controller. */
    private static ActivityController<YYContentActivity> roleManager(final MainAty main) throws Exception {
        // The right button appears only once the tab has loaded, so the tab is shown first and the
        // button is polled for.
        showTab(main, R.id.tv_quanzi);
        waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return visible(main, R.id.mRightButton) != null;
            }
        });
        Button manage = (Button) visible(main, R.id.mRightButton);
        // Its text is checked so that the click is known to open the role manager and not some
        // other action of the same button.
        assertEquals("角色管理", manage.getText().toString());
        click(manage);
        return nextController(main);
    }

    /** Takes the photo of the media store in the edit screen's image picker. */
    private static void pickPhoto(Activity screen) {
        // The picker is a started activity: next() builds it, its first list item is chosen, and
        // its first Button confirms.
        click(visible(screen, R.id.iv_take_photo));
        Activity picker = next(screen);
        ListView list = find(picker.getWindow().getDecorView(), ListView.class);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        click(find(picker.getWindow().getDecorView(), Button.class));
        // The result is delivered with the picker's own intent as the request, along with the
        // result code and data the picker set.
        shadowOf(screen).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
    }

    /** Opens the area picker from its row, waits for the areas and confirms the first one. */
    private static void pickFirstArea(final Activity activity, int row) throws Exception {
        click(visible(activity, row));
        waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                // The area list loads from the server, so the picker's city view is polled for
                // before confirming.
                return visible(activity, R.id.city) != null;
            }
        });
        click(visible(activity, R.id.confirm));
    }

    /** The first shown view with the id in the activity, or null. */
    private static View visible(Activity activity, int id) {
        return shown(activity.getWindow().getDecorView(), v -> v.getId() == id);
    }

    /**
     * Depth-first search that checks the view itself before its children in child order, and
     * returns the first match or null.
     */
    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A photo on the device, as a camera leaves it. */
    private static String photo() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "IMG_0001.png");
        // A 64×48 RGB image, saved as a PNG in the app's files directory under a camera-style
        // name.
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(image, "png", file);
        return file.getAbsolutePath();
    }

    /** The device's media store, holding one photo. */
    public static class Photos extends ContentProvider {
        /**
         * Static, because Robolectric builds its own provider instance; the test sets it and query
         * reads it.
         */
        static String path;

        @Override public boolean onCreate() {
            return true;
        }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query, whatever its URI, selection or order, gets the same one-row cursor with
            // a single DATA column holding the path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override public String getType(Uri uri) {
            return "image/png";
        }

        /**
         * Writes are accepted and ignored: insert returns null, delete and update return 0.
         */
        @Override public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
