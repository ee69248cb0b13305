// Stand-in for uCrop com.yalantis.ucrop.UCropFragment (not served by any registry here). Shows
// the source image; cropAndSaveImage() decodes it, cuts the largest centred part with the asked
// aspect ratio (the whole image when none is set), writes it as JPEG at the compression quality
// to the output uri and reports the result to the host (parent fragment or activity) that
// implements UCropFragmentCallback. The work is done synchronously on the calling thread,
// between loadingProgress(true) and loadingProgress(false).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Unlike uCrop, which shows a crop grid that takes gestures and crops in a background task, this
 * stub shows the source in a plain ImageView and crops synchronously on the calling thread. Its
 * result intent holds only the output uri, not the crop size and offsets that uCrop adds.
 */
public class UCropFragment extends Fragment {
    private static final int DEFAULT_COMPRESS_QUALITY = 90;

    /** How a crop ended: RESULT_OK with EXTRA_OUTPUT_URI, or UCrop.RESULT_ERROR with EXTRA_ERROR. */
    public static class UCropResult {
        public int mResultCode;
        public Intent mResultData;

        public UCropResult(int resultCode, Intent data) {
            this.mResultCode = resultCode;
            this.mResultData = data;
        }
    }

    private UCropFragmentCallback callback;

    public static UCropFragment newInstance(Bundle uCrop) {
        UCropFragment fragment = new UCropFragment();
        fragment.setArguments(uCrop);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof UCropFragmentCallback) {
            callback = (UCropFragmentCallback) getParentFragment();
        } else if (context instanceof UCropFragmentCallback) {
            callback = (UCropFragmentCallback) context;
        } else {
            throw new IllegalArgumentException(context + " must implement UCropFragmentCallback");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        ImageView image = new ImageView(inflater.getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setAdjustViewBounds(true);
        Uri source = requireArguments().getParcelable(UCrop.EXTRA_INPUT_URI);
        if (source != null) {
            try (InputStream in = openInput(inflater.getContext().getContentResolver(), source)) {
                image.setImageBitmap(in == null ? null : BitmapFactory.decodeStream(in));
            } catch (IOException | RuntimeException ignored) {
                // An unreadable source shows nothing; cropAndSaveImage reports the error.
            }
        }
        return image;
    }

    public void cropAndSaveImage() {
        UCropFragmentCallback target = callback;
        if (target == null) return;
        target.loadingProgress(true);
        UCropResult result;
        try {
            result = new UCropResult(Activity.RESULT_OK,
                    new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, crop()));
        } catch (IOException | RuntimeException e) {
            result = new UCropResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        target.loadingProgress(false);
        target.onCropFinish(result);
    }

    private Uri crop() throws IOException {
        Bundle args = requireArguments();
        Uri source = args.getParcelable(UCrop.EXTRA_INPUT_URI);
        Uri output = args.getParcelable(UCrop.EXTRA_OUTPUT_URI);
        if (source == null || output == null) {
            throw new IOException("Both input and output Uri must be specified");
        }
        ContentResolver resolver = requireContext().getContentResolver();
        Bitmap bitmap;
        try (InputStream in = openInput(resolver, source)) {
            bitmap = in == null ? null : BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode image " + source);
        }
        // The crop is always the largest centred area of the asked ratio, where uCrop cuts the
        // area the user framed. For example, 4000x3000 at 1:1 gives width round(3000*1)=3000 at x
        // offset (4000-3000)/2=500.
        float ratioX = args.getFloat(UCrop.EXTRA_ASPECT_RATIO_X, 0f);
        float ratioY = args.getFloat(UCrop.EXTRA_ASPECT_RATIO_Y, 0f);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (ratioX > 0 && ratioY > 0) {
            float ratio = ratioX / ratioY;
            if (width / (float) height > ratio) {
                width = Math.max(1, Math.round(height * ratio));
            } else {
                height = Math.max(1, Math.round(width / ratio));
            }
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2,
                (bitmap.getHeight() - height) / 2, width, height);
        int quality = args.getInt(UCrop.Options.EXTRA_COMPRESSION_QUALITY, DEFAULT_COMPRESS_QUALITY);
        try (OutputStream out = openOutput(resolver, output)) {
            // The output is always JPEG, because the stub ignores uCrop's compression format
            // option.
            if (out == null || !cropped.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                throw new IOException("Cannot write " + output);
            }
        }
        return output;
    }

    private static InputStream openInput(ContentResolver resolver, Uri uri) throws IOException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && uri.getPath() != null) {
            return new FileInputStream(uri.getPath());
        }
        return resolver.openInputStream(uri);
    }

    private static OutputStream openOutput(ContentResolver resolver, Uri uri) throws IOException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && uri.getPath() != null) {
            return new FileOutputStream(uri.getPath());
        }
        return resolver.openOutputStream(uri);
    }
}
