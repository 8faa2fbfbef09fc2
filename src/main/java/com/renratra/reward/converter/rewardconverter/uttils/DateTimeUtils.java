/*
 * Date helpers built on SimpleDateFormat and Calendar. They produce a weekday label for a day
 * offset and a business-day payment date, and they convert server date strings. Parse and format
 * failures are reported to Global.sendExceptionToFirebase and replaced by a fallback such as "-",
 * "", null or today.
 */
package com.renratra.reward.converter.rewardconverter.uttils;

import com.renratra.reward.converter.rewardconverter.Global;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class DateTimeUtils {

    private final String TAG = getClass().getName();

    /**
     * Each call returns a new instance, so no state is shared between callers.
     */
    public static DateTimeUtils getInstance() {
        return new DateTimeUtils();
    }

    /**
     * Shifts currentDate by daysToAdd days and labels the result. A Saturday or Sunday gives
     * "Weekend: dd/MM/yyyy", and any other day gives "Day N: dd/MM/yyyy", where N is 1 when
     * daysToAdd is 0 and count + 1 otherwise. For example, count 2 and daysToAdd 3 from a Monday
     * lands on Thursday and gives "Day 3: " followed by that date.
     */
    public static String getDayLabel(int count, int daysToAdd, Date currentDate) {
        try {
            String dayLabel = "Day ";
            String datePattern = "dd/MM/yyyy";

            // This format uses the device's default locale.
            SimpleDateFormat dateFormat = new SimpleDateFormat(datePattern);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(currentDate);
            calendar.add(Calendar.DAY_OF_MONTH, daysToAdd);

            Date nextDate = calendar.getTime();
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            int dayCount = count;
            dayCount += 1;
            if (dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY) {
                dayLabel = "Weekend";
            } else {
                if (daysToAdd == 0) {
                    dayLabel += 1;
                } else {
                    dayLabel += dayCount;
                }
            }
            dayLabel += ": " + dateFormat.format(nextDate);
            return dayLabel;
        } catch (Exception exception) {
            Global.sendExceptionToFirebase("DateCalculator.getDayLabel()", exception);
            // Any failure yields an empty string.
            return "";
        }
    }

    /**
     * Adds the given number of business days and skips weekends. Example: a Friday plus 1 gives
     * the next Monday. Null or zero input is only reported, not rejected. A date string that fails
     * to parse counts from today, as a null one does.
     */
    public String getExpectedPaymentDate(String serverCurrentDateString, int days) {
        if (serverCurrentDateString == null) {
            Global.sendExceptionToFirebase(TAG + ".getExpectedPaymentDate().serverCurrentDateString is null", null);
        }
        if (days == 0) {
            Global.sendExceptionToFirebase(TAG + ".getExpectedPaymentDate().days is 0", null);
        }
        // A null string gives today at midnight, while an unparsable one gives the current
        // instant. Only the date part reaches the output.
        Date serverCurrentDate = getFormattedServerDate(serverCurrentDateString);
        Calendar cal = Calendar.getInstance();
        cal.setTime(serverCurrentDate);
        SimpleDateFormat fmt = new SimpleDateFormat("dd-MM-yyyy");
        int addedDays = 0;
        // The loop advances one calendar day at a time and counts only weekdays. From a Thursday
        // with days 2, Friday counts 1, the weekend is skipped and Monday counts 2. Zero or
        // negative days skip the loop and return the start date.
        while (addedDays < days) {
            cal.add(Calendar.DAY_OF_MONTH, 1); // up one day
            int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
            if ((dayOfWeek != Calendar.SATURDAY) && (dayOfWeek != Calendar.SUNDAY)) {
                addedDays++; // count only weekdays
            }
        }
        return fmt.format(cal.getTime());
    }

    public String getFormattedDate(String dateTimeString) {
        if (dateTimeString == null) {
            return "-";
        }
        // parse(String) reads from the start and ignores trailing text, so a suffix such as
        // fractional seconds does not cause a failure. The time part is dropped from the output.
        SimpleDateFormat oldDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat newDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        String result;
        try {
            result = newDateFormat.format(Objects.requireNonNull(oldDateFormat.parse(dateTimeString)));
        } catch (Exception exception) {
            Global.sendExceptionToFirebase(TAG + ".getFormattedDate()", exception);
            result = "-";
        }
        return result;
    }

    public Date getFormattedServerDate(String serverTimeString) {
        SimpleDateFormat inputDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        Date result = null;
        try {
            if (serverTimeString == null) {
                // Formatting and then parsing today's date drops the time of day, giving midnight
                // in the default time zone.
                result = inputDateFormat.parse(inputDateFormat.format(new Date()));
            } else {
                result = inputDateFormat.parse(serverTimeString);
            }
        } catch (Exception exception) {
            Global.sendExceptionToFirebase(TAG + ".getFormattedServerDate()", exception);
            // A date in another form falls back to today, as a missing one does.
            result = new Date();
        }
        return result;
    }


    public String getCurrentDate() {
        // null is returned if formatting throws.
        String result = null;
        try {

            SimpleDateFormat currentDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            result = currentDateFormat.format(new Date());
        } catch (Exception exception) {
            Global.sendExceptionToFirebase(TAG + ".getCurrentDate()", exception);
        }
        return result;
    }
}
