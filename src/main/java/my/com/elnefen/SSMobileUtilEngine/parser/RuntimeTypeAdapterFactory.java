package my.com.elnefen.SSMobileUtilEngine.parser;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;
import java.util.Map;

import my.com.elnefen.SSMobileUtilEngine.logging.DiscardLogger$1;

/**
 * Polymorphic handling for baseType. Each subtype is tagged with a label stored under
 * typeFieldName in the JSON object. subtypesByName and namesByType are kept as exact inverses of
 * each other.
 */
public class RuntimeTypeAdapterFactory<T> implements TypeAdapterFactory {
   final Class<?> baseType;
   final String typeFieldName;
   /**
    * Insertion order is kept, so delegates are looked up in registration order.
    */
   private final Map<String, Class<?>> subtypesByName = new LinkedHashMap<String, Class<?>>();
   final Map<Class<?>, String> namesByType = new LinkedHashMap<Class<?>, String>();

   /**
    * Creates a new runtime type adapter for {@code baseType} using {@code typeFieldName} as the type
    * field name. Type field names are case sensitive.
    */
   protected RuntimeTypeAdapterFactory(Class<?> baseType, String typeFieldName) {
      if (typeFieldName == null || baseType == null) throw new NullPointerException();
      this.baseType = baseType;
      this.typeFieldName = typeFieldName;
   }

   /**
    * Creates a new runtime type adapter using for {@code baseType} using {@code typeFieldName} as the
    * type field name. Type field names are case sensitive.
    */
   public static <T> RuntimeTypeAdapterFactory<T> of(Class<T> baseType, String typeFieldName) {
      return new RuntimeTypeAdapterFactory<T>(baseType, typeFieldName);
   }

   /**
    * Creates a new runtime type adapter for {@code baseType} using the default type field name.
    */
   public static <T> RuntimeTypeAdapterFactory<T> of(Class<T> baseType) {
      return new RuntimeTypeAdapterFactory<T>(baseType, DiscardLogger$1.subSequence("-#+9", 121));
   }

   /**
    * Registers {@code subtype} identified by {@code label}. Labels are case sensitive.
    *
    * @throws IllegalArgumentException if either {@code subtype} or {@code label}
    *                                  have already been registered on this type adapter.
    */
   public RuntimeTypeAdapterFactory<T> registerSubtype(Class<? extends T> subtype, String label) {
      if (subtype == null || label == null) throw new NullPointerException();
      // Both the label and the subtype must be new, which keeps the two maps one-to-one. The check
      // runs before either put, so a rejected call leaves both maps unchanged.
      if (namesByType.containsKey(subtype) || subtypesByName.containsKey(label)) {
         throw new IllegalArgumentException(DiscardLogger$1.subSequence("hdnzs!cm`%jfjlfx,`{|d1pv4`x~il\u007f", 28));
      }
      subtypesByName.put(label, subtype);
      namesByType.put(subtype, label);
      return this;
   }

   /**
    * Registers {@code subtype} using its simple class name as the label.
    *
    * @throws IllegalArgumentException if either {@code subtype} or its simple name
    *                                  have already been registered on this type adapter.
    */
   public RuntimeTypeAdapterFactory<T> registerSubtype(Class<? extends T> subtype) {
      // Two subtypes with the same simple name in different packages collide, and the second
      // registration throws.
      return registerSubtype(subtype, subtype.getSimpleName());
   }

   @Override
   public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> type) {
      // Only the exact raw base type matches. Any other type returns null.
      if (type.getRawType() != baseType) {
         return null;
      }

      final Map<String, TypeAdapter<?>> labelToDelegate
              = new LinkedHashMap<String, TypeAdapter<?>>();
      final Map<Class<?>, TypeAdapter<?>> subtypeToDelegate
              = new LinkedHashMap<Class<?>, TypeAdapter<?>>();
      // Delegates are resolved now, so the returned adapter only knows the subtypes registered
      // before this call.
      for (Map.Entry<String, Class<?>> entry : subtypesByName.entrySet()) {
         // getDelegateAdapter skips this factory, so each subtype gets its own adapter rather than
         // this dispatching one.
         TypeAdapter<?> delegate
                 = gson.getDelegateAdapter(this, TypeToken.get((Class) entry.getValue()));
         labelToDelegate.put(entry.getKey(), delegate);
         subtypeToDelegate.put(entry.getValue(), delegate);
      }

      return new TypeDispatchAdapter(this, labelToDelegate, subtypeToDelegate);
   }

}
