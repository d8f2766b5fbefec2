/*
 * Runs the Base64 conversions from Helper on an RxJava io thread and hands the result to a
 * BaseView callback on the main thread. Any exception goes to the callback's showError. Each call
 * emits at most one value, and a null callback simply drops the result.
 */
package com.zenbetor.berau.hse.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.zenbetor.berau.hse.base.BaseView;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ImageHelper {

    public interface OnResultImageBase64 extends BaseView {
        void showImageString(String image);
    }

    public interface OnResultBitmap extends BaseView {
        void showImageBitmap(Bitmap bitmap);
    }

    /**
     * Covert image base64 menjadi file image / Bitmap
     */
    public static void convertImageToBitmap(String imageBase64, OnResultBitmap onResultBitmap) {
        // subscribeOn(io) moves the decoding off the main thread, while observeOn(mainThread) lets
        // the callback touch views.
        Observable.create((ObservableOnSubscribe<Bitmap>) e -> {
            try {
                // If the bytes are not an image, the decoder gives null, and RxJava 2 turns a null
                // onNext into a NullPointerException that reaches showError.
                e.onNext(Helper.convertBase64ToBitmap(imageBase64));
            } catch (Exception t) {
                e.onError(t);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(value -> {
                    if (onResultBitmap != null)
                        onResultBitmap.showImageBitmap(value);
                }, throwable -> {
                    if (onResultBitmap != null)
                        onResultBitmap.showError(throwable);
                });
    }


    /**
     * Convert File Image menjadi text base 64
     */
    public static void convertImageToBase64(Context context, Uri filePath, OnResultImageBase64 result) {
        // Uses the same threading as convertImageToBitmap; compression, file reading and encoding
        // all run on the io thread.
        Observable.create((ObservableOnSubscribe<String>) e -> {
           try {

                e.onNext(Helper.convertFileToBase64(context, filePath));
            } catch (Exception t) {
                e.onError(t);
            }
       }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(value -> {
                    if (result != null)
                        result.showImageString(value);
                }, throwable -> {
                    if (result != null)
                        result.showError(throwable);
                });
    }


}
