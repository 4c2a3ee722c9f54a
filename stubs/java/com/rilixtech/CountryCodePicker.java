// Stand-in for the CountryCodePicker library (com.rilixtech, not served): a view that shows the
// chosen country's calling code (Iran, +98, until another is picked) and, when tapped, offers a
// short list of countries. getNumber() joins the code to the digits typed in the registered
// phone number field.
package com.rilixtech;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class CountryCodePicker extends AppCompatTextView {
    /**
     * This stub offers only these eight countries, unlike the library, which lists every country.
     */
    private static final String[][] COUNTRIES = {
            {"Iran", "98"},
            {"Afghanistan", "93"},
            {"Iraq", "964"},
            {"Turkey", "90"},
            {"United Arab Emirates", "971"},
            {"Germany", "49"},
            {"United Kingdom", "44"},
            {"United States", "1"},
    };

    private String countryCode;
    private TextView phoneNumberTextView;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CountryCodePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCountry(0);
        setOnClickListener(v -> {
            String[] names = new String[COUNTRIES.length];
            for (int i = 0; i < COUNTRIES.length; i++) {
                names[i] = COUNTRIES[i][0] + " (+" + COUNTRIES[i][1] + ")";
            }
            new AlertDialog.Builder(getContext())
                    .setItems(names, (dialog, which) -> setCountry(which))
                    .show();
        });
    }

    private void setCountry(int index) {
        countryCode = COUNTRIES[index][1];
        setText("+" + countryCode);
    }

    public void registerPhoneNumberTextView(TextView textView) {
        phoneNumberTextView = textView;
    }

    /**
     * "+", the country code and the digits of the typed number (any script's digits as 0-9), other
     * characters left out.
     */
    public String getNumber() {
        StringBuilder number = new StringBuilder("+").append(countryCode);
        for (char c : phoneNumberTextView.getText().toString().toCharArray()) {
            if (Character.isDigit(c)) {
                number.append(Character.digit(c, 10));
            }
        }
        return number.toString();
    }
}
