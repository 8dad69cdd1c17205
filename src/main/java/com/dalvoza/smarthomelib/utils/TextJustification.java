package com.dalvoza.smarthomelib.utils;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 对齐
 */
public class TextJustification {

    public static void justify(TextView view, float projectedTextboxWidth) {
        // Get the text
        String text = view.getText().toString();
        TextPaint paint = view.getPaint();
        ArrayList<String> theList = new ArrayList<String>();


        // Getting the individual paragraphs from text
        ArrayList<String> paragraphList = paraBreak(text, view);

        String justifiedText = "";

        // Print each paragraph with a newline character at the end
        for (int i = 0; i < paragraphList.size(); i++) {
            // Each paragraph is trimmed before it is wrapped, so leading and trailing spaces are
            // lost.
            theList = lineBreak(paragraphList.get(i).trim(), paint, projectedTextboxWidth);

            // Removes any leading whitespace

            justifiedText += (TextUtils.join(" ", theList).replaceFirst("\\s*", "")
                    .replaceFirst("\\s*", ""))
                    + "\n";
        }
        view.setText(justifiedText);
    }

    /**
     * Splits the whole text into paragraphs
     */
    public static ArrayList<String> paraBreak(String text, TextView view) {
        ArrayList<String> theList = new ArrayList<String>();
        // Getting the individual paragraphs
        String[] paragraphs = text.split("\\n+");

        for (String paragraph : paragraphs) {
            theList.add(paragraph);
        }

        return theList;
    }

    /**
     * str parameter here is the individual paragraph and
     * this method does the line break, i.e. splitting
     * the paragraph into lines and adds to a list named mylist
     * Then it does padding for each line but not for last line
     * by calling another method.
     */
    private static ArrayList<String> lineBreak(String str, Paint p,
                                               float maxWidth) {
        String[] words = str.split("\\s");

        ArrayList<String> mylist = new ArrayList<String>();
        String curLine = "";

        for (String word : words) {
            // If appending the next item does not exceed maxWidth
            if (p.measureText(curLine + " " + word) <= maxWidth) {
                curLine += " " + word;
            } else {
                int extraSpace =
                        (int) ((maxWidth - p.measureText(curLine)) / (p.measureText(" ")));
                mylist.add(justifyLine(curLine, extraSpace));
                // A word wider than maxWidth still becomes its own line and overflows.
                curLine = word;
            }
        }
        // The last line of a paragraph gets no padding.
        mylist.add(curLine); // Adding the remaining text to the list
        return mylist;
    }

    /**
     * Padding spaces evenly to each word of the line
     *
     * @param line       The line to be justified
     * @param spaceCount The number of spaces to be padded
     * @return justified line
     */
    private static String justifyLine(String line, int spaceCount) {
        String[] texts = line.split("\\s");
        String justifiedString = "";
        String separator = " ";

        int X, j = 0;

        // If there is only one word
        if (texts.length == 1)
            return line;

        // Adds maximum extra space, i.e. numberOfWords times
        while (spaceCount - (texts.length - 1) >= 0) {
            separator += " ";
            spaceCount -= texts.length - 1;
        }

        // The remainder always lies below the number of gaps, and that many leading words get one
        // extra space.
        X = spaceCount; // The number of spaces which needs one extra space

        for (String text : texts) {
            if (j < X) { // Add extra space to the first X words
                // The separator is also added after the last word, leaving trailing spaces at the
                // end of the line.
                justifiedString += text + " " + separator;
            } else
                justifiedString += text + separator;
            j++;
        }

        return justifiedString;
    }

}
