package tokens

import com.google.gson.reflect.TypeToken
import model.StoredLayer

/** The type of a draft's layer list, for Gson. */
class LayerListType : TypeToken<List<StoredLayer>>()
