/*
 * Public facade inside Lottie's parser package that forwards to AnimatablePathValueParser and
 * AnimatableValueParser, which can only be reached from inside that package. Each method reads the
 * next value for the composition, returns the parser's animatable unchanged and passes IOException
 * on. parseSplitPath reads a position given either as one path or as separate x and y values.
 * parseScale reads a scale, and parseInteger reads an integer value such as opacity.
 */
package com.airbnb.lottie.parser;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatableScaleValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Lottie 6.4's parsers for a transform's position, scale and opacity, which Lottie keeps
 * package-private; GlideUtils.parseLayer reads those keys through here.
 */
public final class TransformPartParsers {
    private TransformPartParsers() {
    }

    public static AnimatableValue<PointF, PointF> parseSplitPath(JsonReader reader, LottieComposition composition) throws IOException {
        return AnimatablePathValueParser.parseSplitPath(reader, composition);
    }

    public static AnimatableScaleValue parseScale(JsonReader reader, LottieComposition composition) throws IOException {
        return AnimatableValueParser.parseScale(reader, composition);
    }

    public static AnimatableIntegerValue parseInteger(JsonReader reader, LottieComposition composition) throws IOException {
        return AnimatableValueParser.parseInteger(reader, composition);
    }
}
