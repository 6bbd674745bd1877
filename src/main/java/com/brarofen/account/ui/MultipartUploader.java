/*
 * Posts form fields and an optional file as a browser-compatible multipart request, and returns
 * the response body as text or null on failure. The two shorter methods only fill in defaults,
 * first the field name "file" and then 30-second connect and read timeouts. Both end in
 * uploadMultipart, which builds a new HttpClient on each call and shuts its connection manager
 * down afterwards.
 */
package com.brarofen.account.ui;

import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;

import com.brarofen.account.http.HttpClientFactory;

public class MultipartUploader {

  public static String uploadFile(String url, Map<String, String> formItems,
      Map<String, String> headers, File file,
      String contentType) {
    return MultipartUploader.uploadFileWithFieldName(url, formItems, headers, file, contentType,
        "file");
  }

  public static String uploadFileWithFieldName(String url, Map<String, String> formItems,
      Map<String, String> headers, File file,
      String contentType, String fieldName) {
    return uploadMultipart(url, formItems, headers, file, contentType, fieldName,
        30000,
        30000);
  }

  public static String uploadMultipart(String url, Map<String, String> formItems,
      Map<String, String> headers,
      File file, String contentType, String fieldName, int connectTimeoutMillis,
      int readTimeoutMillis) {
    HttpPost post = new HttpPost(url);
    post.addHeader("Connection", "Keep-Alive");// 维持长连接
    post.addHeader("Charset", "UTF-8");
    MultipartEntity entity =
        new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE, null, null);

    // Caller headers are added after the two fixed ones with addHeader, so a header with the same
    // name is sent twice rather than replaced.
    if (headers != null) {
      for (Map.Entry<String, String> entry : headers.entrySet()) {
        post.addHeader(entry.getKey(), entry.getValue());
      }
    }

    if (formItems != null) {
      for (Map.Entry<String, String> entry : formItems.entrySet()) {

        // Each form item becomes a text/plain UTF-8 part named by its key.
        entity.addPart(entry.getKey(), new StringBody(entry.getValue(),
            ContentType.create("text/plain",
            Charset.forName("UTF-8"))));
      }
    }

    // The file goes under fieldName with the caller's content type. With no file, only the form
    // parts are sent.
    if (file != null) {
      entity.addPart(fieldName, new FileBody(file, contentType));
    }
    post.setEntity(entity);
    HttpClient
        client =
        HttpClientFactory.createHttpClient(connectTimeoutMillis, readTimeoutMillis);
    try {
      HttpResponse response = client.execute(post);

      // Any status other than 200 becomes an IOException, which the outer catch prints and turns
      // into null, the same as network errors.
      if (response != null && response.getStatusLine().getStatusCode() == 200) {
        HttpEntity resEntity = response.getEntity();
        if (resEntity == null) {
          return null;
        }
        InputStream is = resEntity.getContent();
        try {
          BufferedReader reader = new BufferedReader(new InputStreamReader(is, "utf-8"));
          StringBuilder sb = new StringBuilder();
          String line = null;
          while ((line = reader.readLine()) != null) {
            // Every line gets a "\n" appended, so a body of "ok" comes back as "ok\n".
            sb.append(line + "\n");
          }
          return sb.toString();

        } catch (Exception e) {
          return null;
        } finally {
          is.close();
        }
      } else {
        throw new IOException("upload image got error response code");
      }
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    } finally {
      // Runs on every path, including the early null returns, so each call releases the client it
      // created.
      client.getConnectionManager().closeExpiredConnections();
      client.getConnectionManager().shutdown();
    }
  }
}
