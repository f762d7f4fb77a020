/*
 * Keeps a list of transcoder entries and answers which target classes a resource class can be
 * transcoded to; lookups are synchronized on the registry.
 */
package app.image.transcode;

import java.util.ArrayList;
import java.util.Iterator;

public class TranscoderRegistry {
    public final ArrayList entries = new ArrayList();

    public final synchronized ArrayList getTranscodeClasses(Class resourceClass, Class transcodeClass) {
        ArrayList arrayList = new ArrayList();
        // If the resource already is the requested type, only that type is returned and the
        // entries are not consulted.
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            arrayList.add(transcodeClass);
            return arrayList;
        } else {
            Iterator iterator = this.entries.iterator();

            while(true) {
                TranscoderEntry entry;
                // An entry counts when it accepts the resource class and produces a subtype of the
                // requested class; for example, a Drawable resource asked for byte[] matches an
                // entry mapping Drawable to byte[].
                do {
                    do {
                        if (!iterator.hasNext()) {
                            return arrayList;
                        }

                        Object item = iterator.next();
                        entry = (TranscoderEntry)item;
                    } while(!entry.resourceClass.isAssignableFrom(resourceClass));
                } while(!transcodeClass.isAssignableFrom(entry.transcodedClass));

                // Duplicate target classes are kept once, in the order first seen.
                if (!arrayList.contains(entry.transcodedClass)) {
                    arrayList.add(entry.transcodedClass);
                }
            }
        }
    }
}
