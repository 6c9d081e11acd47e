package com.elritix.bumblebeeapp.util;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.File;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * Uploads images and files to the storage host with the upload token that LoginEventListener
 * stored (pref QiNiuToken). Each upload emits the stored file's key, which ImageUrlUtils turns
 * into the image host's address. The uploads run on the io scheduler, whatever thread subscribes.
 */
public final class ImageUploader {

    static final MediaType IMAGE = MediaType.parse("image/jpeg");
    static final MediaType PNG = MediaType.parse("image/png");
    static final MediaType FILE = MediaType.parse("application/octet-stream");

    /**
     * A file on disk (avatar, ID-card photo).
     */
    public static Observable<String> upload(String path, PublishSubject<Double> progress) {
        File file = new File(path);
        return Observable.create(new UploadOnSubscribe(RequestBody.create(IMAGE, file), progress)).subscribeOn(Schedulers.io());
    }

    /**
     * side tells the two ID-card photos apart; both upload the same way.
     */
    public static Observable<String> upload(String path, PublishSubject<Double> progress, int side) {
        return upload(path, progress);
    }

    /**
     * An encoded image held in memory (chat pictures).
     */
    public static Observable<String> uploadImage(byte[] data, PublishSubject<Double> progress) {
        return Observable.create(new UploadOnSubscribe(RequestBody.create(PNG, data), progress)).subscribeOn(Schedulers.io());
    }

    /**
     * Any other file, sent as it is (voice recordings).
     */
    public static Observable<String> uploadFile(String path, PublishSubject<Double> progress) {
        File file = new File(path);
        return Observable.create(new UploadOnSubscribe(RequestBody.create(FILE, file), progress)).subscribeOn(Schedulers.io());
    }

    /**
     * The address to show an image from: a local path or a stored key made absolute.
     */
    public static Observable<String> loadImagePath(String imageUrl) {
        return Observable.just(imageUrl == null ? null : ImageUrlUtils.toAbsoluteImageUrl(imageUrl));
    }
}
