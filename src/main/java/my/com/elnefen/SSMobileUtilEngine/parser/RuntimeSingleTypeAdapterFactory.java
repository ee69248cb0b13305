/*
 * A Gson factory that, for one exact base class, hands both reading and writing to the normal
 * adapter of a single registered subtype. Callers build it with of, call registerSubtype, then
 * register it on a GsonBuilder. The subtype must be set before Gson first asks for the base type's
 * adapter.
 */
package my.com.elnefen.SSMobileUtilEngine.parser;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import my.com.elnefen.SSMobileUtilEngine.logging.DiscardLogger$1;

public class RuntimeSingleTypeAdapterFactory<T> implements TypeAdapterFactory {

   private Class<? extends T> subtype;
   private final Class<?> baseType;



   /**
    * Creates a new single-subtype adapter factory for {@code baseType}.
    */
   protected RuntimeSingleTypeAdapterFactory(Class<?> baseType) {
      if (baseType == null) throw new NullPointerException();
      this.baseType = baseType;
   }

   /**
    * Creates a new single-subtype adapter factory for {@code baseType}.
    */
   public static <T> RuntimeSingleTypeAdapterFactory<T> of(Class<T> baseType) {
      return new RuntimeSingleTypeAdapterFactory<T>(baseType);
   }

   @Override
   @SuppressWarnings("unchecked")
   public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> type) {
      // Only the exact base class is claimed; returning null lets Gson try its other factories, so
      // subclasses and unrelated types are untouched.
      if (type.getRawType() != baseType) {
         return null;
      }

      // Asking for the base type's adapter while no subtype is registered fails here, when the
      // adapter is created.
      if (subtype == null) {
         throw new JsonIOException(DiscardLogger$1.subSequence("uvvwuo<y{l%3+\"(,<\"h", 54) + baseType + DiscardLogger$1.subSequence("?34 7=5#g&('.(m", 63) + this.subtype + DiscardLogger$1.subSequence("ht1?3x 5.|;1-'$6c0*f5-.#88(<o1q!&6!/'=f", 83));
      }
      // getDelegateAdapter skips this factory, so the subtype gets its ordinary adapter, and
      // deserializing the base type yields a subtype instance.
      return (TypeAdapter<R>) gson.getDelegateAdapter(this, TypeToken.get(this.subtype));
   }

   /**
    * Registers {@code subtype}, replacing any previously registered subtype.
    */
   public RuntimeSingleTypeAdapterFactory<T> registerSubtype(Class<? extends T> subtype) {
      if (subtype == null) {
         throw new NullPointerException();
      }
      this.subtype = subtype;
      return this;
   }

}
