/*
 * Background task that downloads the earthquake feed with an HTTP GET, reads the whole body into
 * one string and turns each entry of its data array into an Earthquake. The result list reaches
 * the UI thread through AsyncTask's onPostExecute, which this class leaves to subclasses. Any
 * exception ends parsing, but the entries parsed before it are still returned.
 */
package app.maps;

import android.os.AsyncTask;

import com.norbelor.ndmaalert.model.Earthquake;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EarthquakeFetchTask extends AsyncTask<Void, Integer, List<Earthquake>> {

    @Override
    public final List<Earthquake> doInBackground(Void... voids) {
        // The list is created before the try, so a failure returns the earthquakes parsed up to
        // that point, or an empty list if the request itself failed.
        List<Earthquake> earthquakes = new ArrayList<>();

        try {
            String apiUrl = "https://eq.alerts.example/public/api/eq_api";

            // Make HTTP Request
            URL url = new URL(apiUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");

            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(connection.getInputStream()));

            StringBuilder response = new StringBuilder();
            String line;
            // readLine strips line breaks, so the lines are joined without them; JSON does not
            // need whitespace between tokens.
            while ((line = reader.readLine()) != null) {
                response.append(line);
            }
            reader.close();

            // Parse JSON
            JSONObject jsonResponse = new JSONObject(response.toString());
            // getJSONArray throws if data is missing or is not an array, which leads to the catch
            // and an empty list.
            JSONArray dataArray = jsonResponse.getJSONArray("data");

            // Loop through all entries
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject item = dataArray.getJSONObject(i);

                Earthquake eq = new Earthquake();

                // Extract basic fields
                eq.setPlace(item.getString("place"));
                eq.setTitle(item.getString("title"));
                // getString also accepts a JSON number, so mag is stored as text whichever way it
                // is sent.
                eq.setMag(item.getString("mag"));
                eq.setTime(item.getLong("time"));
                eq.setUrl(item.getString("url"));
                eq.setIcon(item.getString("icon"));
                eq.setImage(item.getString("image"));

                // Extract coordinates and split into lon/lat/depth
                String coords = item.getString("coordinates");
                // For example, "[69.1,34.5,10]" becomes "69.1,34.5,10" and splits into longitude
                // 69.1, latitude 34.5 and depth 10.
                coords = coords.replaceAll("[\\[\\]]", "");    // remove brackets
                String[] values = coords.split(",");

                // Fewer than three parts, or a part that is not a number, throws. That stops the
                // loop and drops this entry and every entry after it.
                double lon = Double.parseDouble(values[0]); // first = longitude
                double lat = Double.parseDouble(values[1]); // second = latitude
                double depth = Double.parseDouble(values[2]); // third = depth

                eq.setLongitude(lon);
                eq.setLatitude(lat);
                eq.setDepth(depth);

                earthquakes.add(eq);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return earthquakes;
    }

}
