/*
 * Drives the three picker modules through their activity results. Each call gets a fresh promise
 * whose outcome lands in settled, finishStarted replays the intent the host activity last started
 * for a result, and last() reads the newest settlement. With no resumed activity, each module
 * rejects with its own code. Contacts answers the contact pick with one fixed row.
 */
package com.evvemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.facebook.react.bridge.ReadableMap;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PickerModulesTest extends ReactModuleTest {
    /**
     * The picked image; both image pickers are expected to resolve with its string form.
     */
    private static final Uri IMAGE = Uri.parse("content://media/external/images/media/7");

    /** The contacts app's answer for a picked phone: display name first, number second. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Answers every URI with one row whose two values fill the requested columns in order, so
         * the module must ask for the name column before the number. MatrixCursor.addRow throws
         * when the projection has other than two columns.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"Li Wei", "+86 138-0013-8000"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void pickContactGivesNameAndDigits() {
        ContactModule contacts = module("ContactModule");
        contacts.pickContact(promise());
        // No activity has been resumed yet, so the module can't launch the pick and rejects at
        // once.
        assertEquals("reject:ACTIVITY_NULL", last());

        // Binds Contacts to the authority contacts.test, which the result URI below points at.
        Robolectric.setupContentProvider(Contacts.class, "contacts.test");
        Activity host = resumeActivity();
        contacts.pickContact(promise());
        Intent started = finishStarted(host, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://contacts.test/phones/1")));
        assertEquals(Intent.ACTION_PICK, started.getAction());
        ReadableMap picked = (ReadableMap) last();
        assertEquals(false, picked.getBoolean("canEdit"));
        assertEquals("Li Wei", picked.getString("contactName"));
        // Only the digits of the number are kept: +86 138-0013-8000 loses its plus, spaces and
        // dashes to give 8613800138000.
        assertEquals("8613800138000", picked.getString("mobileNum"));

        contacts.pickContact(promise());
        finishStarted(host, Activity.RESULT_CANCELED, null);
        // A cancelled pick resolves, rather than rejects, with canEdit true.
        assertEquals(true, ((ReadableMap) last()).getBoolean("canEdit"));

        contacts.pickContact(promise());
        // An OK result whose Intent carries no data URI ends the same way as a cancel.
        finishStarted(host, Activity.RESULT_OK, new Intent());
        assertEquals(true, ((ReadableMap) last()).getBoolean("canEdit"));
    }

    @Test
    public void imagePickerResolvesTheUriAndRejectsTheRest() {
        ImagePickerModule picker = module("ImagePickerModule");
        picker.launchImagePicker(promise());
        assertEquals("reject:E_ACTIVITY_NOT_AVAILABLE", last());

        Activity host = resumeActivity();
        picker.launchImagePicker(promise());
        Intent started = finishStarted(host, Activity.RESULT_OK, new Intent().setData(IMAGE));
        assertEquals(Intent.ACTION_PICK, started.getAction());
        assertEquals("image/*", started.getType());
        assertEquals(IMAGE.toString(), last());

        picker.launchImagePicker(promise());
        finishStarted(host, Activity.RESULT_OK, null);
        assertEquals("reject:E_NO_IMAGE_SELECTED", last());
        picker.launchImagePicker(promise());
        finishStarted(host, Activity.RESULT_CANCELED, null);
        assertEquals("reject:E_PICKER_CANCELED", last());
        picker.launchImagePicker(promise());
        // RESULT_FIRST_USER is neither OK nor CANCELED, so it gets the generic E_PICKER_ERROR.
        finishStarted(host, Activity.RESULT_FIRST_USER, null);
        assertEquals("reject:E_PICKER_ERROR", last());
    }

    @Test
    public void photoPickerChoosesContentAndCancelGivesNull() {
        PhotoPickerModule picker = module("PhotoPickerModule");
        picker.launchImagePicker(promise());
        assertEquals("reject:ACTIVITY_NOT_FOUND", last());

        Activity host = resumeActivity();
        picker.launchImagePicker(promise());
        // This module wraps its request in a chooser, so finishStarted returns the outer intent
        // and the GET_CONTENT request is read from its EXTRA_INTENT.
        Intent chooser = finishStarted(host, Activity.RESULT_OK, new Intent().setData(IMAGE));
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent content = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_GET_CONTENT, content.getAction());
        assertEquals(IMAGE.toString(), last());

        picker.launchImagePicker(promise());
        finishStarted(host, Activity.RESULT_CANCELED, null);
        // Cancel resolves with null instead of rejecting; promise() records a resolve's first
        // argument, which is null here.
        assertNull(last());
        // settled belongs to this test only, so three counts the first rejection, the URI and this
        // null. Settling any call a second time would push the count past three.
        assertEquals(3, settled.size());
    }
}
