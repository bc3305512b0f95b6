/*
 * A plain mutable holder for a text value, its replacement, and two Boolean flags.
 */
package app.category.response;

public final class TextReplacement {
    public String textValue;
    public String replaceValue;
    /**
     * Unlike isWrite, which starts as false, this boxed flag starts as null. Unboxing
     * getAutoTextChange() before it is set throws a NullPointerException.
     */
    public Boolean autoTextChange;
    public Boolean isWrite =false;

    public Boolean getAutoTextChange() {
        return autoTextChange;
    }

    public String getReplaceValue() {
        return replaceValue;
    }

    public String getTextValue() {
        return textValue;
    }

    public Boolean getWrite() {
        return isWrite;
    }

    public void setAutoTextChange(Boolean autoTextChange) {
        this.autoTextChange = autoTextChange;
    }

    public void setReplaceValue(String replaceValue) {
        this.replaceValue = replaceValue;
    }

    public void setTextValue(String textValue) {
        this.textValue = textValue;
    }

    /**
     * The getter and setter for isWrite are named getWrite and setWrite, without the "is" prefix.
     */
    public void setWrite(Boolean write) {
        isWrite = write;
    }
}
