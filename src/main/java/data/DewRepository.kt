/*
 * fetchDews runs on the IO dispatcher, makes one blocking request and turns the body's "data"
 * array into ActionItem objects with Gson, with every outcome wrapped in a Result.
 */
package data

import com.google.gson.Gson
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * Fetches the early-warning documents list; a transport error, an error status or a body that is
 * not the expected list comes back as a failure.
 */
class DewRepository {

    private val client = OkHttpClient()
    private val gson = Gson()

    suspend fun fetchDews(): Result<List<ActionItem>> = withContext(Dispatchers.IO) {
        runCatching {
            val request = Request.Builder().url("https://www.relief-portal.example/api/AllDew").build()
            // use closes the response and its body on both the normal and the throwing path.
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP " + response.code)
                val data = JsonParser.parseString(response.body!!.string()).asJsonObject.getAsJsonArray("data")
                // Gson matches JSON keys to ActionItem's field names, so the keys must be title,
                // imageUrl and pdfUrl.
                gson.fromJson(data, Array<ActionItem>::class.java).toList()
            }
        }
    }
}
