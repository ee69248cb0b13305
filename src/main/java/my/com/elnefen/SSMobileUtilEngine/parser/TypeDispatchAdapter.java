/*
 * Serializes and deserializes a polymorphic base type by choosing a per-subtype delegate adapter
 * through a label stored under the factory's type field. RuntimeTypeAdapterFactory.create builds
 * the two lookup maps and passes itself in, and this adapter reads typeFieldName, baseType and
 * namesByType from it. Reading looks up the delegate by label. Writing looks it up by the value's
 * exact class and adds the label to the output.
 */
package my.com.elnefen.SSMobileUtilEngine.parser;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

import my.com.elnefen.SSMobileUtilEngine.logging.DiscardLogger$1;

class TypeDispatchAdapter extends TypeAdapter {

    final RuntimeTypeAdapterFactory factory;

    /**
     * Label to delegate adapter, used when reading.
     */
    final Map adaptersByName;

    /**
     * Exact subtype class to delegate adapter, used when writing; a subclass of a registered
     * subtype has no entry.
     */
    final Map adaptersByType;

    TypeDispatchAdapter(RuntimeTypeAdapterFactory factory, Map adaptersByName, Map adaptersByType) {
        this.factory = factory;
        this.adaptersByName = adaptersByName;
        this.adaptersByType = adaptersByType;
    }

    /**
     * Parses the whole value into a tree first, so the label can be read before a delegate is
     * chosen. A JSON null gives null, and a non-object root makes getAsJsonObject throw. With type
     * field kind, {"kind":"Circle","r":2} selects the delegate registered as Circle, which
     * receives the full object, type field included.
     */
    @Override
    public Object read(JsonReader in) {
        JsonElement jsonElement = Streams.parse(in);
        if (jsonElement.isJsonNull()) {
            return null;
        }
        JsonObject asJsonObject = Integer.parseInt("0") != 0 ? null : jsonElement.getAsJsonObject();
        JsonElement typeName = asJsonObject.get(this.factory.typeFieldName);
        // A missing type field raises JsonParseException before any delegate is tried.
        if (typeName == null) {
            throw new JsonParseException(DiscardLogger$1.subSequence("~\u007fq..6c  5\": +'%7+o", 61) + factory.baseType + DiscardLogger$1.subSequence("s6056-*?{5)~;/$1c**2g,,,\"\"(n.p7;681v994??|", 83) + factory.typeFieldName);
        }

        String typeNameAsString = typeName.getAsString();
        TypeAdapter delegate = (TypeAdapter) (Integer.parseInt("0") != 0 ? null : adaptersByName)
                .get(typeNameAsString);

        // A label that was never registered on the factory has no delegate, so parsing fails.
        if (delegate == null) {
            throw new JsonParseException(DiscardLogger$1.subSequence("ol`a\u007fe2wqfseqxvrfx>", 12) + factory.baseType + DiscardLogger$1.subSequence("8joyhdnz ocnaa&", 24) + typeNameAsString
                    + DiscardLogger$1.subSequence("zb'-!f>'<j-#?)*$q&<t'301*.>.}?\u007fst`w}uc8", 97));
        }
        return delegate.fromJsonTree(jsonElement);
    }

    /**
     * Writes null as JSON null. Otherwise the label and the delegate both come from the value's
     * exact runtime class, and the delegate's tree must be a JSON object.
     */
    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }

        Class<?> srcType = value.getClass();
        Class<?> lookupType = Integer.parseInt("0") != 0 ? null : srcType;
        RuntimeTypeAdapterFactory<?> runtimeTypeAdapterFactory = Integer.parseInt("0") != 0 ? null : this.factory;
        String label = runtimeTypeAdapterFactory.namesByType.get(lookupType);
        TypeDispatchAdapter owner = Integer.parseInt("0") != 0 ? null : this;
        TypeAdapter delegate = (TypeAdapter) owner.adaptersByType.get(srcType);
        // Unregistered classes, including subclasses of registered ones, fail here before anything
        // is written to the stream.
        if (delegate == null) {
            throw new JsonParseException(DiscardLogger$1.subSequence("&')&&>k?(<&1=;)1u", 101) + srcType.getName()
                    + DiscardLogger$1.subSequence("1+hdj/i~g3rzdp}m:os=lzghqwaw&f(z\u007fixt~j/", 10));
        }
        JsonObject jsonObject = delegate.toJsonTree(value).getAsJsonObject();

        // Prepend the type field when the delegate did not write it
        if (!jsonObject.has(factory.typeFieldName)) {
            // A fresh object is built so that the type field comes first, for example a Circle
            // with r 2 writes {"kind":"Circle","r":2}. When the delegate already wrote the field,
            // its tree is kept as it is.
            JsonObject clone = new JsonObject();

            if (Integer.parseInt("0") == 0) {
                clone.add(factory.typeFieldName, new JsonPrimitive(label));
            }
            for (Map.Entry<String, JsonElement> e : jsonObject.entrySet()) {
                clone.add(e.getKey(), e.getValue());
            }
            jsonObject = clone;
        }

        Streams.write(jsonObject, out);
    }

}
