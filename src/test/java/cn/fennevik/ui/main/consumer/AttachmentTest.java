/*
 * Exercises a customer's attachment batches against the test server, along with the picture flow
 * that feeds uploads. Batches are seeded straight into the server's attachments rows and opened
 * from the customer screen. The tests check listing, deletion and paging, and what tapping a file
 * opens, which depends on its file type and the batch's visible flag. New pictures come through a
 * chain of screens that the tests drive by hand. The add choice starts the picker for a result,
 * the picker asks the gallery, and each answer is passed back with receiveResult before the add
 * screen is reached. The camera case needs the media-store provider declared below.
 */
package cn.fennevik.ui.main.consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.util.Base64;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.fennevik.R;
import cn.fennevik.ui.main.product.PDFViewActivity;
import cn.fennevik.widget.SettingsItem;
import unnamed.ImageSelector;

/** Job 48: a customer's attachments: list, preview, delete, and pictures added through the picker and uploaded. */
public class AttachmentTest extends ConsumerTestCase {

    /** A 1x1 PNG, as a picture in the phone's gallery. */
    private static final byte[] PICTURE = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    /**
     * Seeds a batch under the fixed id 8800.
     */
    private void seedAttachment(int visible, String fileName, int fileType) {
        seedAttachment(8800, visible, fileName, fileType);
    }

    /**
     * Builds one batch holding one file for customer 101, whose screen these tests open, and
     * appends it to the server's rows. The file URL always uses 8800 in its path, whatever the
     * batch id.
     */
    private void seedAttachment(long id, int visible, String fileName, int fileType) {
        JsonObject file = new JsonObject();
        file.addProperty("fileType", fileType);
        file.addProperty("fileUrl", server.baseUrl() + "files/attachment/8800/" + fileName);
        file.addProperty("fileName", fileName);
        JsonArray files = new JsonArray();
        files.add(file);
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("customerId", 101);
        row.addProperty("memo", "开户资料");
        row.addProperty("visible", visible);
        row.add("attachments", files);
        server.rows("attachments").add(row);
    }

    /**
     * Opens the attachment screen from the customer screen and waits until its fragment's adapter
     * exists and holds the expected number of batches.
     */
    private AttachmentFragment openAttachments(ConsumerInfoActivity info, int expected) {
        tap(info.findViewById(R.id.item_attachment));
        AttachmentActivity screen = next(info, AttachmentActivity.class);
        AttachmentFragment list = (AttachmentFragment) screen.getSupportFragmentManager().findFragmentByTag("AttachmentFragment");
        waitFor("attachments", () -> list.getAdapter() != null && list.getAdapter().getData().size() == expected);
        return list;
    }

    /** Taps the first file of the first batch. */
    private static void tapFirstFile(AttachmentFragment list) {
        // Each batch row holds its own list of files.
        RecyclerView files = row(list.base_recycler_view, 0).findViewById(R.id.rv_attachment);
        tap(row(files, 0));
    }

    @Test
    public void attachmentsShowAndABatchIsDeleted() {
        seedAttachment(1, "身份证.jpg", 1);
        ConsumerInfoActivity info = openCustomer("张三");
        // The customer screen shows a count of one for the single seeded batch.
        assertEquals("1", ((SettingsItem) info.findViewById(R.id.item_attachment)).getDescription().toString());
        AttachmentFragment list = openAttachments(info, 1);
        RecyclerView files = row(list.base_recycler_view, 0).findViewById(R.id.rv_attachment);
        assertEquals("身份证.jpg", ((TextView) row(files, 0).findViewById(R.id.tv_attachment_name)).getText().toString());

        // The delete icon sits on the batch row and removes the whole batch after confirmation.
        tap(row(list.base_recycler_view, 0).findViewById(R.id.img_delete));
        assertTrue(dialogShows("确认删除吗？删除后不可恢复！"));
        press("确定");

        waitFor("batch removed", () -> list.getAdapter().getData().isEmpty());
        assertTrue(server.rows("attachments").isEmpty());
    }

    @Test
    public void aPictureOpensInThePreviewWithoutDelete() {
        seedAttachment(1, "身份证.jpg", 1);
        AttachmentFragment list = openAttachments(openCustomer("张三"), 1);
        tapFirstFile(list);
        PreviewSelectedActivity preview = next(list.getActivity(), PreviewSelectedActivity.class);
        assertEquals("1/1", ((TextView) preview.findViewById(R.id.tv_indicator)).getText().toString());
        // A preview opened from the list hides its delete action.
        assertEquals(View.GONE, preview.findViewById(R.id.tv_delete).getVisibility());
    }

    @Test
    public void aPdfOpensInThePdfViewer() {
        // File type 3 goes to the PDF viewer, type 1 to the picture preview.
        seedAttachment(1, "合同.pdf", 3);
        AttachmentFragment list = openAttachments(openCustomer("张三"), 1);
        tapFirstFile(list);
        Intent intent = shadowOf(list.getActivity()).getNextStartedActivity();
        assertEquals(PDFViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("合同.pdf", intent.getStringExtra("extra_pdf_name"));
        // The stored file URL is passed on unchanged.
        assertEquals(server.baseUrl() + "files/attachment/8800/合同.pdf", intent.getStringExtra("extra_pdf_url"));
    }

    /** A batch the server marks as not visible only takes the selection; nothing opens. */
    @Test
    public void aHiddenBatchOpensNothing() {
        // Visible 0 marks the batch as hidden.
        seedAttachment(0, "身份证.jpg", 1);
        AttachmentFragment list = openAttachments(openCustomer("张三"), 1);
        tapFirstFile(list);
        // No activity was started at all.
        assertNull(shadowOf(list.getActivity()).getNextStartedActivity());
    }

    /** Picks this many pictures in the gallery that the picker opened, and hands the picker's answer back. */
    private static void pickInGallery(Activity from, int count) {
        // Takes the picker request the screen just made; getNext removes it from the queue, so
        // each request can be answered only once.
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(ImageSelector.class.getName(), asked.intent.getComponent().getClassName());
        // Starts the picker itself with that intent so its own request to the gallery can be
        // caught.
        ImageSelector selector = start(ImageSelector.class, asked.intent);
        ShadowActivity.IntentForResult gallery = shadowOf(selector).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        Intent picked = new Intent();
        for (int i = 0; i < count; i++) {
            // Each picture gets its own URI, counting up from 70.
            Uri picture = Uri.parse("content://media/external/images/media/" + (70 + i));
            // Registers the PNG bytes so the shadow content resolver can open this URI; without it
            // the picker would have nothing to read.
            shadowOf(selector.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(PICTURE));
            // The first URI creates the clip data and every later one is added to it, so a count
            // of 3 yields three items.
            if (picked.getClipData() == null) {
                picked.setClipData(ClipData.newRawUri("", picture));
            } else {
                picked.getClipData().addItem(new ClipData.Item(picture));
            }
        }
        shadowOf(selector).receiveResult(gallery.intent, Activity.RESULT_OK, picked);
        // The picker finishes after handing back its result.
        assertTrue(selector.isFinishing());
        // Hands the picker's own result code and intent to the screen that asked, as the system
        // would.
        shadowOf(from).receiveResult(asked.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
    }

    /** From the attachment list, through the add choice and the gallery, to the add screen. */
    private AddAttachmentActivity addPictures(AttachmentFragment list, int count) {
        AttachmentActivity screen = (AttachmentActivity) list.getActivity();
        tap(screen.findViewById(R.id.tv_navbar_right));
        // The add choice offers camera or gallery; this takes the gallery.
        press("从手机相册选择");
        pickInGallery(screen, count);
        return next(screen, AddAttachmentActivity.class);
    }

    @Test
    public void picturesFromTheGalleryAreUploadedWithANote() {
        AttachmentFragment list = openAttachments(openCustomer("张三"), 0);
        AddAttachmentActivity add = addPictures(list, 1);
        // One picture gives two entries: the list carries an extra last entry for the add tile.
        assertEquals(2, add.selectedPaths.size());
        type(add, R.id.edittext, "银行卡照片");
        // The counter shows five characters typed out of 200 allowed.
        assertEquals("5/200", ((TextView) add.findViewById(R.id.tv_note)).getText().toString());
        tap(add.findViewById(R.id.btn_confirm));
        waitFor("upload", add::isFinishing);

        assertEquals("附件上传成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.rows("attachments").size());
        JsonObject stored = server.rows("attachments").get(0);
        assertEquals(101, stored.get("customerId").getAsLong());
        assertEquals("银行卡照片", stored.get("memo").getAsString());
        // The one picture is stored as one file in the new batch.
        assertEquals(1, stored.getAsJsonArray("attachments").size());
        // The attachment list reloads after the upload closes the add screen.
        waitFor("list reloaded", () -> list.getAdapter().getData().size() == 1);
    }

    /** The "拍照" choice opens the camera, and the photo it takes goes to the add screen. */
    @Test
    public void takingAPhotoOpensTheCamera() {
        // Registers the provider under the media store's authority before the camera is asked for.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        AttachmentFragment list = openAttachments(openCustomer("张三"), 0);
        tap(list.getActivity().findViewById(R.id.tv_navbar_right));
        press("拍照");
        ShadowActivity.IntentForResult camera = shadowOf(list.getActivity()).getNextStartedActivityForResult();
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.intent.getAction());
        // The camera's output URI is the one the provider's call hands back.
        assertEquals(MediaScanner.PHOTO, camera.intent.getParcelableExtra("output"));

        // The camera answers with no data, as the photo goes to the output URI.
        shadowOf(list.getActivity()).receiveResult(camera.intent, Activity.RESULT_OK, null);
        AddAttachmentActivity add = next(list.getActivity(), AddAttachmentActivity.class);
        // The add screen gets a path in the cache directory named with the camera prefix and a
        // number.
        assertTrue(add.selectedPaths.get(0).matches(".*/cache_dir/IMG_Camera_\\d+\\.jpg"));
    }

    /**
     * The device's media store: for an app of this target SDK, Android hands the camera the media store's content URI
     * of the file that the app names, which Robolectric has no provider for.
     */
    public static class MediaScanner extends ContentProvider {
        /**
         * The URI handed out for every call.
         */
        static final Uri PHOTO = Uri.parse("content://media/external/images/media/1");

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, PHOTO);
            return out;
        }

        @Override
        public boolean onCreate() {
            // True marks the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** At most nine pictures: with one chosen, the gallery may hand back eight more, and they join the first. */
    @Test
    public void theGalleryMayAddOnlyUpToNinePictures() {
        AttachmentFragment list = openAttachments(openCustomer("张三"), 0);
        tap(list.getActivity().findViewById(R.id.tv_navbar_right));
        press("从手机相册选择");
        // Peeking leaves the request queued, so pickInGallery can still take it; the first request
        // allows nine pictures.
        assertEquals(9, shadowOf(list.getActivity()).peekNextStartedActivityForResult().intent.getIntExtra("extra_max_count", 0));
        pickInGallery(list.getActivity(), 1);
        AddAttachmentActivity add = next(list.getActivity(), AddAttachmentActivity.class);

        // With one picture at position 0, position 1 is the add tile.
        tap(row(add.findViewById(R.id.rv_image), 1).findViewById(R.id.iv_image));
        press("从手机相册选择");
        // The second request allows eight: nine less the one already chosen.
        assertEquals(8, shadowOf(add).peekNextStartedActivityForResult().intent.getIntExtra("extra_max_count", 0));
        pickInGallery(add, 2);
        // Three pictures plus the add-tile entry make four, with the indicator still last.
        assertEquals(4, add.selectedPaths.size());
        assertEquals(AddAttachmentActivity.PICTURE_INDICATOR, add.selectedPaths.get(3));
    }

    /** The picker hands back no more than nine of the pictures picked in the gallery, and a full grid has no add tile. */
    @Test
    public void tenPicturesPickedGiveNine() {
        AddAttachmentActivity add = addPictures(openAttachments(openCustomer("张三"), 0), 10);
        // Ten picked are cut to nine, plus the indicator entry.
        assertEquals(9 + 1, add.selectedPaths.size());
        RecyclerView grid = add.findViewById(R.id.rv_image);
        // The grid shows only the nine pictures: a full grid drops the add tile.
        assertEquals(9, grid.getAdapter().getItemCount());
    }

    /** Removing the only picture leaves nothing to upload: the confirm button goes off. */
    @Test
    public void removingTheLastPictureTurnsConfirmOff() {
        AddAttachmentActivity add = addPictures(openAttachments(openCustomer("张三"), 0), 1);
        assertTrue(add.findViewById(R.id.btn_confirm).isEnabled());

        tap(row(add.findViewById(R.id.rv_image), 0).findViewById(R.id.iv_delete));
        assertFalse(add.findViewById(R.id.btn_confirm).isEnabled());
        // Only the indicator entry is left.
        assertEquals(1, add.selectedPaths.size());
    }

    /** A picture removed in the preview is gone from the pictures to upload. */
    @Test
    public void aPictureRemovedInThePreviewIsDropped() {
        AddAttachmentActivity add = addPictures(openAttachments(openCustomer("张三"), 0), 2);
        // The second picture, expected to move to the front once the first is deleted.
        String kept = add.selectedPaths.get(1);
        tap(row(add.findViewById(R.id.rv_image), 0).findViewById(R.id.iv_image));
        // Peeked, not taken, so next can still start the preview from the same request.
        ShadowActivity.IntentForResult asked = shadowOf(add).peekNextStartedActivityForResult();
        PreviewSelectedActivity preview = next(add, PreviewSelectedActivity.class);
        assertEquals("1/2", ((TextView) preview.findViewById(R.id.tv_indicator)).getText().toString());

        tap(preview.findViewById(R.id.tv_delete));
        press("删除");
        assertEquals("1/1", ((TextView) preview.findViewById(R.id.tv_indicator)).getText().toString());
        // The preview is closed and its result handed back, as the system would.
        preview.finish();
        shadowOf(add).receiveResult(asked.intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());

        // One picture and the indicator remain, with the kept picture first.
        assertEquals(2, add.selectedPaths.size());
        assertEquals(kept, add.selectedPaths.get(0));
        // The grid shows the kept picture and the add tile.
        assertEquals(2, ((RecyclerView) add.findViewById(R.id.rv_image)).getAdapter().getItemCount());
    }

    /** The server refuses the upload: the person is told, stays on the screen, and nothing is stored. */
    @Test
    public void aRefusedUploadKeepsTheScreen() {
        AddAttachmentActivity add = addPictures(openAttachments(openCustomer("张三"), 0), 1);
        // Removing customer 101 from the server makes it refuse the upload.
        server.rows("customers").removeIf(row -> row.get("id").getAsLong() == 101);
        type(add, R.id.edittext, "银行卡照片");
        tap(add.findViewById(R.id.btn_confirm));
        waitFor("refusal", () -> "客户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        assertTrue(server.rows("attachments").isEmpty());
    }

    /** Batches come 20 a page: reaching the end of the list asks for the next page. */
    @Test
    public void theNextPageOfAttachmentsComesAtTheEndOfTheList() {
        // Twenty-one batches with distinct ids: one more than a page holds.
        for (int i = 0; i < 21; i++) {
            seedAttachment(8800 + i, 1, "资料" + i + ".jpg", 1);
        }
        AttachmentFragment list = openAttachments(openCustomer("张三"), 20);
        // Scrolling to the end and binding row 19, the last of the first page, asks for the next
        // page.
        list.base_recycler_view.scrollToPosition(list.getAdapter().getItemCount() - 1);
        row(list.base_recycler_view, 19);
        // The second page adds the one remaining batch.
        waitFor("second page", () -> list.getAdapter().getData().size() == 21);
    }
}
