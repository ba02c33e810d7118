/*
 * Serves three interfaces from one class with no fields. apply runs a raw SQL join on an
 * SQLiteDatabase and passes the cursor, together with a new h_2, to n_2.s. b rebuilds a b1_2 by
 * copying a long list of keyed values from a Bundle into a b1_2.a_2 builder, falling back to
 * b1_2.I where a key is absent. onApplyWindowInsets pads a view by the system-bar insets. The
 * companion's a joins three strings.
 */
package b4

import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import f4.b1_2

/** Listener class serving an event-store query, restoring a [b1_2] from a [Bundle] and padding a view by its insets. */
class g_2 : n_2.a_2, f4.g_2.a_2, OnApplyWindowInsetsListener {

    /** Loads the transport contexts that still have stored events. */
    override fun apply(database: Any?): Any? {
        // The join matches each event's context_id to a transport_contexts _id, so a context
        // appears only if at least one event refers to it. distinct folds a context with many
        // events into one row. The empty array means the query binds no arguments.
        return n_2.s(
            (database as SQLiteDatabase).rawQuery(
                "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                arrayOf<String>()
            ),
            h_2()
        )
    }

    /** Rebuilds a [b1_2] from [bundle], taking every missing value from [b1_2.I]. */
    override fun b(bundle: Bundle?): f4.g_2 {
        val defaults = b1_2.I
        val builder = b1_2.a_2()
        if (bundle != null) {
            // The class loader is set before any getParcelable call so that the Bundle can
            // unparcel custom types with the loader of g6.b_2.
            bundle.setClassLoader(g6.b_2::class.java.classLoader)
        }
        // getString gives null both for an absent key and for a stored null. Either case falls
        // back to the matching value in b1_2.I.
        builder.a = bundle!!.getString(b1_2.J) ?: defaults.a
        builder.b = bundle.getString(b1_2.M) ?: defaults.b
        builder.c = bundle.getString(b1_2.N) ?: defaults.c
        builder.d = bundle.getInt(b1_2.O, defaults.d)
        builder.e = bundle.getInt(b1_2.P, defaults.e)
        builder.f = bundle.getInt(b1_2.Q, defaults.f)
        builder.g = bundle.getInt(b1_2.R, defaults.g)
        // From here on, the builder's letter trails the default's letter by one: h takes
        // defaults.i, i takes j, j takes k, k takes l_3, and l takes m. The same one-step lag
        // holds for every later field that has a default.
        builder.h = bundle.getString(b1_2.S) ?: defaults.i
        builder.i = bundle.getParcelable<y4.a_2>(b1_2.T) ?: defaults.j
        builder.j = bundle.getString(b1_2.U) ?: defaults.k
        builder.k = bundle.getString(b1_2.V) ?: defaults.l_3
        builder.l = bundle.getInt(b1_2.W, defaults.m)
        // Byte arrays are stored under consecutive base-36 suffixed keys until one is missing
        val byteArrays = ArrayList<ByteArray>()
        var index = 0
        while (true) {
            // The keys run X_0, X_1 and so on, with the index written in base 36. Index 10 gives
            // the suffix "a", 35 gives "z", and 36 gives "10".
            val byteArray = bundle.getByteArray(b1_2.X + "_" + index.toString(36))
            // The first missing index ends the list. If X_0 and X_2 exist but X_1 does not, only
            // X_0's array is kept, and with no X_0 the list is empty. Every remaining field is
            // read only on this exit path, which returns the built object.
            if (byteArray == null) {
                builder.m = byteArrays
                // n and u have no fallback, so each stays null when its key is absent.
                builder.n = bundle.getParcelable<k4.g_2>(b1_2.Y)
                builder.o = bundle.getLong(b1_2.Z, defaults.p)
                builder.p = bundle.getInt(b1_2.a0, defaults.q)
                builder.q = bundle.getInt(b1_2.b0, defaults.r)
                builder.r = bundle.getFloat(b1_2.c0, defaults.s)
                builder.s = bundle.getInt(b1_2.d0, defaults.t)
                builder.t = bundle.getFloat(b1_2.e0, defaults.u)
                builder.u = bundle.getByteArray(b1_2.f0)
                builder.v = bundle.getInt(b1_2.g0, defaults.w)
                val nestedBundle = bundle.getBundle(b1_2.h0)
                if (nestedBundle != null) {
                    // The conversion runs only when a nested bundle is present. Otherwise
                    // builder.w keeps whatever value the builder starts with.
                    builder.w = h6.b_2.k.b(nestedBundle) as h6.b_2
                }
                builder.x = bundle.getInt(b1_2.i0, defaults.y)
                builder.y = bundle.getInt(b1_2.j0, defaults.z)
                builder.z = bundle.getInt(b1_2.k0, defaults.A)
                builder.A = bundle.getInt(b1_2.l0, defaults.B)
                builder.B = bundle.getInt(b1_2.m0, defaults.C)
                builder.C = bundle.getInt(b1_2.n0, defaults.D)
                // The keys are read exactly as listed: D and E take p0 and q0, and F takes o0.
                builder.D = bundle.getInt(b1_2.p0, defaults.E)
                builder.E = bundle.getInt(b1_2.q0, defaults.F)
                builder.F = bundle.getInt(b1_2.o0, defaults.G)
                return b1_2(builder)
            }
            byteArrays.add(byteArray)
            index++
        }
    }

    /** Pads [view] by the system bars' insets and passes the insets on unchanged. */
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        // setPadding replaces all four padding values with the bar sizes. The insets are returned
        // unconsumed, so they keep propagating to other views.
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
        return windowInsets
    }

    companion object {
        /** Joins three strings in order. */
        @JvmStatic
        fun a(first: String?, second: String?, third: String?): String {
            // Java's append writes "null" for a null String. So a("x", null, "z") gives "xnullz",
            // and a("ab", "c", "d") gives "abcd".
            return StringBuilder(first).append(second).append(third).toString()
        }
    }
}
