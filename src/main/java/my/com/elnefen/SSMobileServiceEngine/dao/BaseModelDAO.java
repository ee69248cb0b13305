/*
 * Base class for response models. Each model keeps a model-type label that is fixed at
 * construction. JsonAdapterFactory registers every class in a name-to-class map with a
 * RuntimeTypeAdapterFactory under its map key, then passes all adapter creation to that factory.
 */
package my.com.elnefen.SSMobileServiceEngine.dao;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import my.com.elnefen.SSMobileUtilEngine.parser.RuntimeTypeAdapterFactory;

/**
 * Base of every response model; the model type names the concrete class.
 */
public class BaseModelDAO {

    /**
     * Reads and writes BaseModelDAO values as the class registered for their model type.
     */
    public static class JsonAdapterFactory implements TypeAdapterFactory {

        private final RuntimeTypeAdapterFactory<BaseModelDAO> delegate = RuntimeTypeAdapterFactory.of(BaseModelDAO.class);

        @SuppressWarnings("unchecked")
        public JsonAdapterFactory(Map<String, Class<?>> childMap) {
            // A null map registers no subtypes, and the delegate is still used for create.
            if (childMap != null) {
                for (Map.Entry<String, Class<?>> entry : childMap.entrySet()) {
                    // The cast is unchecked, so a map value that is not a BaseModelDAO subclass is
                    // not caught here.
                    delegate.registerSubtype((Class<? extends BaseModelDAO>) entry.getValue(), entry.getKey());
                }
            }
        }

        @Override
        public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> type) {
            return delegate.create(gson, type);
        }
    }

    /**
     * Marked transient, so Gson's default exclusion leaves it out of JSON, and only the
     * constructor sets it.
     */
    private final transient String modelType;

    public BaseModelDAO(String modelType) {
        this.modelType = modelType;
    }

    public String getModelType() {
        return modelType;
    }
}
