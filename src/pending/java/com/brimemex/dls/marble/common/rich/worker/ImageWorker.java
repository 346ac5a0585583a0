/*
 * Uploads one image file as a multipart form field named "userfile" to the community picture
 * upload URL, and returns the image URL the server sends back as the work output. The worker reads
 * "imageFilePath" and "position" from its input data, sends the form through the shared
 * OkHttpClientManager client, and parses the reply as JSON. Both the success output and the
 * failure output carry "result_position", so a caller that queued several uploads can match each
 * result to its slot.
 */
package com.brimemex.dls.marble.common.rich.worker;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.alibaba.fastjson.JSON;

import shared.app.base.core.config.BaseUrlManager;
import shared.app.base.core.lib.network.body.FormRequestBody;
import shared.app.base.core.lib.network.client.OkHttpClientManager;

import j0.c0;
import j0.d0_2;
import j0.e0_2;
import j0.f0_2;
import j0.g0_2;
import j0.z_2;

import java.io.File;

public final class ImageWorker extends Worker {
    public ImageWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    @Override
    @SuppressLint({"RestrictedApi"})
    public ListenableWorker.Result doWork() {
        File file = new File(getInputData().getString("imageFilePath"));
        // Defaults to 0 when the input has no "position" entry. The value is only echoed back in
        // the output and plays no part in the upload itself.
        int position = getInputData().getInt("position", 0);
        FormRequestBody.Builder bodyBuilder = new FormRequestBody.Builder();
        bodyBuilder.setType(z_2.h);
        // The part's file name is the current time in milliseconds plus ".jpg", for example
        // "1234567890123.jpg", so no name is taken from the local file.
        bodyBuilder.addFormDataPart("userfile", System.currentTimeMillis() + ".jpg", e0_2.a.a(e0_2.a_5, file, null, 1));
        FormRequestBody requestBody = bodyBuilder.build();
        d0_2.a requestBuilder = new d0_2.a();
        BaseUrlManager baseUrlManager = BaseUrlManager.getInstance();
        String uploadUrl = baseUrlManager.getCommunityPicUploadUrl();
        requestBuilder.b(uploadUrl);
        requestBuilder.a(requestBody);
        d0_2 request = requestBuilder.a();
        OkHttpClientManager clientManager = OkHttpClientManager.getInstance();
        f0_2 response = ((c0) clientManager.client.a(request)).b();
        try {
            g0_2 body = response.h;
            if (body != null) {
                // Expects a reply shaped like {"data":{"imageUrl":...}}. A body that cannot be
                // parsed, or one with no "data" object, throws and ends up in the catch below.
                String imageUrl = JSON.parseObject(body.e()).getJSONObject("data").getString("imageUrl");
                Data.Builder dataBuilder = new Data.Builder();
                dataBuilder.put("imageUrl", (Object) imageUrl);
                dataBuilder.put("result_position", (Object) Integer.valueOf(position));
                Data outputData = dataBuilder.build();
                ListenableWorker.Result.Success success = new ListenableWorker.Result.Success(outputData);
                return success;
            }
            // A missing response body is reported as a failure below
            throw new NullPointerException();
        } catch (Exception e) {
            // Any exception raised in the try block becomes a failure result, including the one
            // thrown for a missing body. That result still reports the position.
            e.printStackTrace();
            Data.Builder failureBuilder = new Data.Builder();
            failureBuilder.put("result_position", (Object) Integer.valueOf(position));
            ListenableWorker.Result failure = ListenableWorker.Result.failure(failureBuilder.build());
            return failure;
        }
    }
}
