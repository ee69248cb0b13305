/*
 * Builds Gson instances whose field exclusion is driven by two marker annotations, plus a helper
 * that re-indents a JSON object string. Each of the two private strategy classes skips fields
 * carrying one annotation. The plain builders pair them crosswise: they skip
 * @GsonExclusionDeserializer fields when writing and @GsonExclusionSerializer fields when reading,
 * and the Inverse builders swap that pairing. The overloads taking a list register each
 * TypeAdapterFactory before the strategies are added.
 */
package my.com.elnefen.SSMobileUtilEngine.parser;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapterFactory;

import java.util.List;

import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionSerializer;

public final class GsonExtensionUtil {

    /**
     * Registers no type adapter factories and uses the same exclusion pairing as the list overload
     * given null.
     */
    public static final Gson createExtendedGsonBuilder() {

        return new GsonBuilder()
                .addSerializationExclusionStrategy(Integer.parseInt("0") != 0 ? null : new GsonExtensionUtil.DeserializerAnnotationExclusion())
                .addDeserializationExclusionStrategy(new GsonExtensionUtil.SerializerAnnotationExclusion())
                .create();
    }

    private static class SerializerAnnotationExclusion implements ExclusionStrategy {
        private final Class<?> excludedClass;

        private SerializerAnnotationExclusion(Class<?> excludedClass) {
            this.excludedClass = excludedClass;
        }

        private SerializerAnnotationExclusion() {
            this.excludedClass = null;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return (clazz == excludedClass);
        }

        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            GsonExclusionSerializer exclusionSerializerAnnotation = f.getAnnotation(GsonExclusionSerializer.class);

            return exclusionSerializerAnnotation != null;
        }
    }

    private static class DeserializerAnnotationExclusion implements ExclusionStrategy {
        private final Class<?> excludedClass;

        private DeserializerAnnotationExclusion(Class<?> excludedClass) {
            this.excludedClass = excludedClass;
        }

        private DeserializerAnnotationExclusion() {
            this.excludedClass = null;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return (clazz == excludedClass);
        }

        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            GsonExclusionDeserializer exclusionDeserializerAnnotation = f.getAnnotation(GsonExclusionDeserializer.class);
            return exclusionDeserializerAnnotation != null;
        }
    }

    /**
     * Returns "" for null or empty input. The text must parse as a JSON object: a parse error or a
     * non-object root such as [1] makes parse or getAsJsonObject throw, the exception is swallowed
     * and the input comes back unchanged. On success, {"a":1} comes back as a multi-line, indented
     * object.
     */
    public static final String toPrettyFormat(String jsonMessage) {
        if (jsonMessage == null || !(jsonMessage.length() > 0)) {
            return "";
        }
        try {
            JsonParser parser = new JsonParser();
            JsonObject json = Integer.parseInt("0") != 0 ? null : parser.parse(jsonMessage).getAsJsonObject();

            // disableHtmlEscaping keeps characters such as < and & literal instead of writing them
            // as unicode escapes.
            Gson gson = Integer.parseInt("0") != 0 ? null : new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

            jsonMessage = gson.toJson(json);
        } catch (Exception ex) {
        }

        return jsonMessage;
    }

    /**
     * A null list registers nothing; otherwise each factory is added in list order, followed by
     * the same crosswise exclusion pair as the no-argument overload.
     */
    public static final Gson createExtendedGsonBuilder(List<TypeAdapterFactory> typeAdapters) {

        GsonBuilder gsonBuilder = new GsonBuilder();

        if (typeAdapters != null) {
            for (TypeAdapterFactory typeAdapterForBuilder : typeAdapters) {

                gsonBuilder.registerTypeAdapterFactory(typeAdapterForBuilder);
            }
        }

        gsonBuilder.addSerializationExclusionStrategy(new GsonExtensionUtil.DeserializerAnnotationExclusion());

        if (Integer.parseInt("0") == 0) {
            gsonBuilder.addDeserializationExclusionStrategy(new GsonExtensionUtil.SerializerAnnotationExclusion());
        }

        return gsonBuilder.create();
    }

    public static final Gson createExtendedGsonBuilderInverseExclusionStrategy() {

        return new GsonBuilder()
                .addSerializationExclusionStrategy(Integer.parseInt("0") != 0 ? null : new GsonExtensionUtil.SerializerAnnotationExclusion())
                .addDeserializationExclusionStrategy(new GsonExtensionUtil.DeserializerAnnotationExclusion())
                .create();
    }

    /**
     * List-taking form of the inverse builder; a null list means no factories are registered.
     */
    public static final Gson createExtendedGsonBuilderInverseExclusionStrategy(List<TypeAdapterFactory> typeAdapters) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        if (typeAdapters != null) {

            for (TypeAdapterFactory typeAdapterForBuilder : typeAdapters) {

                gsonBuilder.registerTypeAdapterFactory(typeAdapterForBuilder);
            }
        }

        gsonBuilder.addSerializationExclusionStrategy(new GsonExtensionUtil.SerializerAnnotationExclusion());

        if (Integer.parseInt("0") == 0) {
            gsonBuilder.addDeserializationExclusionStrategy(new GsonExtensionUtil.DeserializerAnnotationExclusion());
        }

        return gsonBuilder.create();
    }
}
