/*
 * Implements a one-argument function whose branch is picked by the integer kind fixed at
 * construction, so one class can serve as many small callbacks. Each branch casts the stored arg
 * and the call argument p1 to the types it expects and then acts on them. A DispatchFunction
 * therefore works only with the pairing of kind and arg it was built with. Branches cover database
 * setup, serial descriptor building, Koin registration of a Context, preference cleanup and UI
 * actions such as dismissing dialogs or resetting sliders.
 */
package app.camera.coroutine

import adjust.AdjustPanel
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.util.Log
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.lifecycle.p1_2
import com.obvero.ui.ads.NativeFullActivity
import com.obvero.ui.intro.IntroActivity
import com.google.android.gms.tasks.CancellationTokenSource
import dialog.ActionDialog
import java.util.Collections
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.future.a
import kotlinx.coroutines.internal.b
import kotlinx.coroutines.tasks.c
import kotlinx.serialization.builtins.serializer
import nk.n2_2
import nk.q1_2
import nk.x1_2
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.ext.getFullName

/** A function whose behaviour is selected by [kind] and which works on [arg]. */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class DispatchFunction(val arg: Any, val kind: Int) :
  (Any?) -> Any? {
  /**
   * Every kind above 28, and any negative kind, falls to the else branch. A wrong pairing of kind
   * and arg fails with ClassCastException when the function is called, not when it is built.
   */
  override fun invoke(p1: Any?): Any? = when (kind) {
    0 -> (arg as java.util.concurrent.Callable<*>).call()
    1 -> {
      (arg as DatabaseHolder).database = p1 as n3.b_2
      Unit
    }
    2 -> (arg as DatabaseFactory).create(p1 as DatabaseConfig)
    3 -> (arg as () -> Any?).invoke()
    4 -> (arg as p1_2).invoke()
    5 -> (arg as fk.l_2).b(p1 as Int)
    6 -> {
      val holder = arg as g0.e_2
      holder.k(holder.n.apply(p1))
      Unit
    }
    7 -> {
      val sessionStore = arg as he.m0_2
      // p1 is cast inside the argument list, so a p1 that is not a CorruptionException throws
      // before anything is logged.
      Log.w("FirebaseSessions", "CorruptionException in session data DataStore", p1 as androidx.datastore.core.CorruptionException)
      he.l0_2(sessionStore.a.a(null))
    }
    8 -> {
      (arg as Dialog).dismiss()
      Unit
    }
    9 -> {
      val actionDialog = arg as ActionDialog
      // onAction is optional; the dialog is dismissed after it runs, and also when it is null.
      actionDialog.onAction?.invoke()
      actionDialog.dismiss()
      Unit
    }
    10 -> {
      (p1 as n3.b_2).P(arg as Array<Any?>)
      Unit
    }
    // Returns a one-element list holding a migration from the SharedPreferences file named by the
    // store's storeName.
    11 -> listOf(SharedPreferencesMigration(p1 as Context, (arg as app.datastore.PreferenceStore).storeName))
    // Guards against a collection that contains itself: printing that element prints a placeholder
    // instead of recursing into the collection's toString.
    12 -> if (p1 === arg) "(this Collection)" else p1.toString()
    13 -> {
      val builder = p1 as kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
      // Falls back to an empty list when b or its descriptor is null.
      builder.annotations = (arg as jk.a_2).b?.descriptor?.annotations ?: emptyList()
      Unit
    }
    14 -> {
      val serializer = arg as jk.e_2
      val builder = p1 as kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
      // "type" holds the class name as a string. "value" is a contextual descriptor named after
      // serializer.a, for example "kotlinx.serialization.Polymorphic<Shape>" for a KClass named
      // Shape.
      builder.element("type", String.serializer().descriptor)
      builder.element(
        "value",
        h0.e_2.e(
          "kotlinx.serialization.Polymorphic<" + (serializer.a as kotlin.reflect.KClass<*>).simpleName + ">",
          kotlinx.serialization.descriptors.SerialKind.CONTEXTUAL,
          arrayOf<kotlinx.serialization.descriptors.SerialDescriptor>()
        )
      )
      builder.annotations = serializer.b
      Unit
    }
    15 -> {
      val projection = p1 as kotlin.reflect.KTypeProjection
      val variance = projection.variance
      val type = projection.type
      // A null variance marks a star projection.
      if (variance == null) {
        "*"
      } else {
        val typeString = type.toString()
        // Ordinals 0, 1 and 2 follow KVariance's INVARIANT, IN and OUT order. For example, an OUT
        // projection of kotlin.Number renders as "out kotlin.Number".
        when (variance.ordinal) {
          0 -> typeString
          1 -> "in $typeString"
          2 -> "out $typeString"
          else -> throw NoWhenBranchMatchedException()
        }
      }
    }
    16 -> a(arg as CompletableFuture<Any?>, p1 as Throwable?)
    // Unlike kinds 16 and 18, this cast is to a non-null Throwable, so a null p1 fails here.
    17 -> b(arg as (Throwable) -> Throwable?, p1 as Throwable)
    18 -> c(arg as CancellationTokenSource, p1 as Throwable?)
    19 -> {
      val descriptor = arg as lk.q_2
      // For index 1 with name "id" and element serial name "kotlin.Int", the result is "id:
      // kotlin.Int". An index outside the arrays throws.
      val index = p1 as Int
      "${descriptor.f[index]}: ${descriptor.g[index].serialName}"
    }
    20 -> {
      (p1 as kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder).annotations = (arg as q1_2).b
      Unit
    }
    21 -> {
      val descriptor = arg as x1_2
      val index = p1 as Int
      "${descriptor.e[index]}: ${descriptor.i(index).serialName}"
    }
    22 -> {
      val serializer = arg as n2_2
      val builder = p1 as kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
      // Elements are added in this order, which fixes their indices as 0, 1 and 2.
      builder.element("first", serializer.a.descriptor)
      builder.element("second", serializer.b.descriptor)
      builder.element("third", serializer.c.descriptor)
      Unit
    }
    23 -> {
      val context = arg as Context
      val module = p1 as org.koin.core.module.Module
      val eagerInstances = module.eagerInstances
      // createdAtStart is read once, and both branches add the factory to eagerInstances only when
      // it is true.
      val createdAtStart = KoinNames.createdAtStart(module)
      // An Application is bound as Application and gets Context as a secondary type, so it
      // resolves as either. Any other Context is bound only as Context.
      if (context is Application) {
        val definition: org.koin.core.definition.Definition<Application> = { context }
        val beanDefinition =
          BeanDefinition(KoinNames.rootScopeQualifier(), Application::class, null, definition, Kind.Singleton, emptyList())
        val factory = SingleInstanceFactory(beanDefinition)
        module.indexPrimaryType(factory)
        if (createdAtStart) {
          eagerInstances.add(factory)
        }
        val option = KoinDefinition(module, factory)
        val contextClass = Context::class
        val instanceFactory = option.factory
        val bean = instanceFactory.beanDefinition
        bean.secondaryTypes = bean.secondaryTypes + contextClass
        val qualifier = bean.qualifier
        val scopeQualifier = bean.scopeQualifier
        // Registers the extra Context binding under "class:qualifier:scope"
        val mapping = "${contextClass.getFullName()}:${qualifier?.value ?: ""}:$scopeQualifier"
        // put replaces any factory already stored under the same key.
        option.module.mappings.put(mapping, instanceFactory)
      } else {
        val definition: org.koin.core.definition.Definition<Context> = { context }
        val beanDefinition =
          BeanDefinition(KoinNames.rootScopeQualifier(), Context::class, null, definition, Kind.Singleton, emptyList())
        val factory = SingleInstanceFactory(beanDefinition)
        module.indexPrimaryType(factory)
        if (createdAtStart) {
          eagerInstances.add(factory)
        }
        KoinDefinition(module, factory)
      }
      Unit
    }
    24 -> {
      val encoder = arg as pk.d_2
      encoder.a0(encoder.a.last(), p1 as kotlinx.serialization.json.JsonElement)
      Unit
    }
    25 -> {
      (arg as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element = p1 as kotlinx.serialization.json.JsonElement
      Unit
    }
    26 -> {
      val storage = arg as rd.i_2
      val preferences = p1 as androidx.datastore.preferences.core.MutablePreferences
      val countKey = rd.i_2.c
      var count = 0L
      // Only Set-valued entries are touched. A set that contains today's date, as given by
      // storage.b, is cut down to that date alone; any other set key is removed. For example, sets
      // {d1, today}, {d2} and {today} leave two keys and a count of 2.
      for (entry in preferences.asMap().entries) {
        if (entry.value is Set<*>) {
          val key = entry.key as androidx.datastore.preferences.core.Preferences.Key<Set<String>>
          val dates = entry.value as Set<*>
          val today = storage.b(System.currentTimeMillis())
          if (dates.contains(today)) {
            // Keep only today's date for this key
            val single = HashSet<String>(1)
            val element = Objects.requireNonNull(today)
            if (!single.add(element)) {
              throw IllegalArgumentException("duplicate element: $element")
            }
            preferences[key] = Collections.unmodifiableSet(single)
            count += 1L
            continue
          }
          preferences.remove(key)
        }
      }
      // With no kept keys, the count key is removed instead of being stored as 0.
      if (count == 0L) {
        preferences.remove(countKey)
      } else {
        preferences[countKey] = count
      }
      // This branch returns null, not Unit.
      null
    }
    27 -> {
      (arg as NativeFullActivity).closeAd()
      Unit
    }
    28 -> {
      (arg as IntroActivity).showContent()
      Unit
    }
    else -> {
      // Resets all three sliders and their value labels to 0.
      val panel = arg as AdjustPanel
      panel.firstSlider.setProgress(0)
      panel.secondSlider.setProgress(0)
      panel.thirdSlider.setProgress(0)
      panel.firstValueText.setText("0")
      panel.secondValueText.setText("0")
      panel.thirdValueText.setText("0")
      Unit
    }
  }
}
