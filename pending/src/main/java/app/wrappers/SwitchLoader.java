package app.wrappers;

import android.graphics.Bitmap;
import android.graphics.Movie;
import android.graphics.Picture;

import androidx.fragment.app.Fragment;

import app.availability.DecodeOptionKeys;
import app.availability.ImageRequestOptions;
import app.zenravan.CallbackAdapter;
import app.zenravan.SourceDecoder;
import app.image2.ConfigChecker;
import app.referral.PhotoPickerSheet;
import app.uri.ImageResultFactory;
import app.uri.OptionUtils;

import com.weldalio.android.presentation.view.fragments.onboardingn.sixth.OnboardingNSixthFragment;

import decoding.DecodedBitmapResult;
import decoding.ImageSource;

import gif.AnimatedMovieDrawable;
import gif.GifOptionKeys;
import gif.MovieDecoder;
import gif.MovieTransformation;
import gif.PixelOpacity;

import node.ProvidedValueHelper;

import resources.Closeables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchLoader implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchLoader(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // kind selects the target and the task: 0 refreshes a provided local, 1 creates a
        // PhotoPickerSheet, and any other value decodes a GIF.
        switch (this.kind) {
            case 0: {
                LocalConsumerNode node = (LocalConsumerNode) target;
                // A null provider also clears providedValue to null.
                ValueProvider provider = (ValueProvider) ProvidedValueHelper.currentValueOf(node, ProviderLocals.KEY);
                node.provider = provider;
                node.providedValue = provider != null ? provider.current() : null;
                return Unit.INSTANCE;
            }

            case 1: {
                // The target must be an OnboardingNSixthFragment, and a new sheet is created on
                // every call.
                Fragment fragment = (OnboardingNSixthFragment) this.target;
                PhotoPickerSheet sheet = new PhotoPickerSheet();
                sheet.U(fragment.getChildFragmentManager(), sheet.getTag());
                return Unit.INSTANCE;
            }

            default: {
                MovieDecoder decoder = (MovieDecoder) target;
                ImageSource source = decoder.source;
                ImageRequestOptions options = decoder.options;
                ImageSource wrappedSource = SourceDecoder.wrap(source, true);
                Movie movie;
                // If decoding throws, the wrapped source is closed together with that error and
                // the error is rethrown; on success it is closed with null.
                try {
                    movie = Movie.decodeStream(wrappedSource.source().inputStream());
                } catch (Throwable error) {
                    try {
                        throw error;
                    } finally {
                        Closeables.closeFinally(wrappedSource, error);
                    }
                }
                Closeables.closeFinally(wrappedSource, null);
                // A null movie, or one with zero or negative width or height, counts as a decode
                // failure.
                if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
                    throw new IllegalStateException("Failed to decode GIF.");
                }
                // Bitmap config is RGB_565 only for an opaque movie when ALLOW_RGB565 is set. It
                // is ARGB_8888 when needsArgb8888 holds for the configured value, and otherwise
                // the BITMAP_CONFIG option.
                AnimatedMovieDrawable drawable = new AnimatedMovieDrawable(movie,
                        movie.isOpaque() && OptionUtils.get(options, DecodeOptionKeys.ALLOW_RGB565).booleanValue()
                                ? Bitmap.Config.RGB_565
                                : ConfigChecker.needsArgb8888(DecodeOptionKeys.configOf(options))
                                        ? Bitmap.Config.ARGB_8888
                                        : OptionUtils.get(options, DecodeOptionKeys.BITMAP_CONFIG),
                        options.scale);
                int repeatCount = ((Number) OptionUtils.get(options, GifOptionKeys.REPEAT_COUNT)).intValue();
                // -1 is the lowest accepted count, and anything below it, such as -2, throws.
                if (repeatCount < -1) {
                    String message = com.appsflyer.internal.u_2.a(repeatCount, "Invalid repeatCount: ");
                    throw new IllegalArgumentException(message.toString());
                }
                drawable.repeatCount = repeatCount;
                Function0 onStart = OptionUtils.get(options, GifOptionKeys.ON_START);
                Function0 onEnd = OptionUtils.get(options, GifOptionKeys.ON_END);
                // The adapter is added only when at least one of the start and end callbacks is
                // set.
                if (onStart != null || onEnd != null) {
                    CallbackAdapter adapter = new CallbackAdapter(onStart, onEnd);
                    drawable.callbacks.add(adapter);
                }
                MovieTransformation transformation = OptionUtils.get(options, GifOptionKeys.TRANSFORMATION);
                drawable.transformation = transformation;
                Movie drawableMovie;
                // With a transformation and a movie of positive size, a Picture sized to the movie
                // is recorded and its opacity comes from the transformation. Otherwise picture,
                // opacity and hasPicture are reset.
                if (transformation != null && (drawableMovie = drawable.movie).width() > 0 && drawableMovie.height() > 0) {
                    Picture picture = new Picture();
                    picture.beginRecording(drawableMovie.width(), drawableMovie.height());
                    drawable.opacity = transformation.apply();
                    picture.endRecording();
                    drawable.picture = picture;
                    drawable.hasPicture = true;
                } else {
                    drawable.picture = null;
                    drawable.opacity = PixelOpacity.UNCHANGED;
                    drawable.hasPicture = false;
                }
                // Invalidation comes after every field is set, so the next draw sees all of them.
                drawable.invalidateSelf();
                return new DecodedBitmapResult(ImageResultFactory.fromDrawable(drawable), false);
            }
        }
    }
}
