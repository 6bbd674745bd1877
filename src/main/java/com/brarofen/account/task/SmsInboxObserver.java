package com.brarofen.account.task;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.brarofen.account.core.AccountEnvironment;

class SmsInboxObserver extends ContentObserver {
    final SmsCodeRequest request;

    public SmsInboxObserver(SmsCodeRequest request, Handler handler) {
        super(handler);
        this.request = request;
    }

    private void readVerificationCode(Uri uri) {
        String projection[] = new String[6];
        projection[0] = "_id";
        projection[1] = "address";
        projection[2] = "person";
        projection[3] = "body";
        projection[4] = "date";
        projection[5] = "type";
        // The sort clause carries "limit 1", so only the newest row by date is examined.
        Cursor cursor = AccountEnvironment.getContext().getContentResolver().query(uri, projection, null, null, "date desc limit 1");
        if (cursor == null) {
            return;
        }
        int addressIndex = cursor.getColumnIndex("address");
        int bodyIndex = cursor.getColumnIndex("body");
        try {
            do {
                if (!cursor.moveToNext()) {
                    break;
                }
                String address = cursor.getString(addressIndex);
                // A non-matching sender hits continue, which goes back to the always-true
                // condition and calls moveToNext again; with one row that ends the scan.
                if (TextUtils.isEmpty(address) || !address.startsWith("106"))
                    continue;
                String body = cursor.getString(bodyIndex);
                if (TextUtils.isEmpty(body) || !body.contains("\u3010ExampleApp\u3011"))
                    break;
                int end = body.indexOf("\u3010ExampleApp\u3011");
                int start = body.lastIndexOf("http://");
                if (end == -1 || start == -1)
                    break;
                // A link after the signature runs to the end of the message
                if (end < start) {
                    end = body.length();
                }
                if (end < start)
                    break;
                String link = body.substring(start, end);
                if (TextUtils.isEmpty(link))
                    break;
                // Trimmed because a substring that ends at the signature can keep a trailing space
                // or line break.
                request.api.verifyByLink(link.trim());
                AccountEnvironment.getContext().getContentResolver().unregisterContentObserver(request.smsObserver);
                break;
            } while (true);
        } finally {
            // close is wrapped so that an IllegalStateException there is only printed and does not
            // replace an exception thrown from the loop.
            try {
                cursor.close();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        Uri uri = Uri.parse("content://sms/inbox");
        // A SecurityException, as thrown when SMS read permission is missing, is ignored along
        // with every other exception, so a change that fails is simply dropped.
        try {
            readVerificationCode(uri);
            return;
        } catch (SecurityException e) {
            return;
        } catch (Exception e) {
            return;
        }
    }
}
