/*
 * onCreate binds the inputs and buttons and reads the card id. The fields then carry state between
 * the steps: onActivityResult fills address, latitude and longitude from a place search, and
 * generatePdf draws the pdfDetail strings and the location onto the page. generatePdf reads those
 * strings, not the EditText inputs, so they must hold the details before it runs. pdfFile links
 * generatePdf to renderFirstPage, which opens the file written just before. The buy button appears
 * only after a preview has been shown.
 */
package com.obbelio.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.obbelio.app.BaseActivity;
import com.obbelio.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.listeners.ClickDispatcher2;
import app.listeners.PdfClickListener;

/**
 * The digital visiting card chosen in ChooseCardActivity ("cardid"): the user fills in the card's
 * details and searches his location, generatePdf draws the card with them into a PDF (Android's
 * PdfDocument) and shows it; "buy" then opens the card's payment (RazorPayAct).
 */
public final class PDFActvity extends BaseActivity {
    /** Request code of the location search. */
    static final int LOCATION_REQUEST = 100;

    /**
     * There is one input per detail line, and each is bound in onCreate.
     */
    public EditText pdfDetailInput1, pdfDetailInput2, pdfDetailInput3, pdfDetailInput4, pdfDetailInput5,
            pdfDetailInput6, pdfDetailInput7, pdfDetailInput8, pdfDetailInput9, pdfDetailInput10,
            pdfDetailInput11, pdfDetailInput12, pdfDetailInput13;
    /**
     * These start empty, and generatePdf skips empty entries, so unfilled details leave no blank
     * gap on the page.
     */
    public String pdfDetail1 = "", pdfDetail2 = "", pdfDetail3 = "", pdfDetail4 = "", pdfDetail5 = "",
            pdfDetail6 = "", pdfDetail7 = "", pdfDetail8 = "", pdfDetail9 = "", pdfDetail10 = "",
            pdfDetail11 = "", pdfDetail12 = "", pdfDetail13 = "";
    /**
     * These stay empty until a place with coordinates is picked. The combined line is then ", ",
     * which is not empty, so it is still drawn.
     */
    public String latitude = "";
    public String longitude = "";
    public String address = "";
    /**
     * If the extra is absent this is null, and "card" + null gives "cardnull", which cardDrawable
     * does not find, so it falls back to card1.
     */
    public String cardId;
    /** The generated card, once generatePdf has run. */
    public File pdfFile;
    TextView locationText;
    ImageView preview;
    Button buyButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        cardId = getIntent().getStringExtra("cardid");
        findViewById(R.id.pdf_back).setOnClickListener(new PdfClickListener(this, 1));
        locationText = findViewById(R.id.tvLocation);
        locationText.setOnClickListener(new PdfClickListener(this, 0));
        pdfDetailInput1 = findViewById(R.id.etDetail1);
        pdfDetailInput2 = findViewById(R.id.etDetail2);
        pdfDetailInput3 = findViewById(R.id.etDetail3);
        pdfDetailInput4 = findViewById(R.id.etDetail4);
        pdfDetailInput5 = findViewById(R.id.etDetail5);
        pdfDetailInput6 = findViewById(R.id.etDetail6);
        pdfDetailInput7 = findViewById(R.id.etDetail7);
        pdfDetailInput8 = findViewById(R.id.etDetail8);
        pdfDetailInput9 = findViewById(R.id.etDetail9);
        pdfDetailInput10 = findViewById(R.id.etDetail10);
        pdfDetailInput11 = findViewById(R.id.etDetail11);
        pdfDetailInput12 = findViewById(R.id.etDetail12);
        pdfDetailInput13 = findViewById(R.id.etDetail13);
        preview = findViewById(R.id.ivPdfPreview);
        buyButton = findViewById(R.id.btnBuy);
        findViewById(R.id.btnGenerate).setOnClickListener(new ClickDispatcher2(8, this));
        buyButton.setOnClickListener(v -> startActivity(new Intent(this, RazorPayAct.class)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of other requests, cancelled searches and results without data are ignored.
        if (requestCode == LOCATION_REQUEST && resultCode == RESULT_OK && data != null) {
            Place place = Autocomplete.getPlaceFromIntent(data);
            // If a place has no address, its name is used. If that is also null, address is null
            // and the drawing loop skips it.
            address = place.getAddress() != null ? place.getAddress() : place.getName();
            // If a place has no coordinates, latitude and longitude keep the values of an earlier
            // pick.
            if (place.getLatLng() != null) {
                latitude = String.valueOf(place.getLatLng().latitude);
                longitude = String.valueOf(place.getLatLng().longitude);
            }
            locationText.setText(address);
        }
    }

    /** The card's picture: the drawable card<id> that ChooseCardActivity shows. */
    private int cardDrawable() {
        // getIdentifier returns 0 when no drawable has that name. For example, cardId "3" looks up
        // card3.
        int id = getResources().getIdentifier("card" + cardId, "drawable", getPackageName());
        return id != 0 ? id : R.drawable.card1;
    }

    /**
     * Draws the card picture with the details and the location onto one A4 page, writes it to
     * digital_card.pdf in the app's files and shows the page.
     */
    public final void generatePdf() {
        PdfDocument document = new PdfDocument();
        // 595 by 842 points is A4 at 72 points per inch, and this is page 1 of the document.
        PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(595, 842, 1).create());
        Canvas canvas = page.getCanvas();
        Bitmap card = BitmapFactory.decodeResource(getResources(), cardDrawable());
        if (card != null) {
            // A null source rect scales the whole bitmap into the 515 by 290 area that starts 40
            // points from the top left.
            canvas.drawBitmap(card, null, new Rect(40, 40, 555, 330), null);
        }
        Paint paint = new Paint();
        paint.setTextSize(16);
        String[] lines = {pdfDetail1, pdfDetail2, pdfDetail3, pdfDetail4, pdfDetail5, pdfDetail6, pdfDetail7,
                pdfDetail8, pdfDetail9, pdfDetail10, pdfDetail11, pdfDetail12, pdfDetail13,
                address, latitude + ", " + longitude};
        // The first baseline is 40 below the picture's bottom edge at 330. Each drawn line adds
        // 26, so all 15 lines end at 370 + 14 × 26 = 734, which is still inside the 842-point
        // page.
        float y = 370;
        for (String line : lines) {
            if (line != null && !line.isEmpty()) {
                canvas.drawText(line, 40, y, paint);
                y += 26;
            }
        }
        document.finishPage(page);
        // The same name is used on every run, so each generation overwrites the last file.
        File file = new File(getFilesDir(), "digital_card.pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            document.writeTo(out);
            // pdfFile is assigned only after writeTo returns; the finally block closes the
            // document whether or not the write failed.
            pdfFile = file;
        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        } finally {
            document.close();
        }
        if (pdfFile != null) {
            // The bitmap has the page's size, so the render maps one point to one pixel.
            Bitmap shown = Bitmap.createBitmap(595, 842, Bitmap.Config.ARGB_8888);
            renderFirstPage(shown);
            preview.setImageBitmap(shown);
            preview.setVisibility(View.VISIBLE);
            buyButton.setVisibility(View.VISIBLE);
        }
    }

    /** Renders the generated file's first page with Android's PdfRenderer. */
    private void renderFirstPage(Bitmap into) {
        // try-with-resources closes the page, the renderer and the descriptor in that order.
        try (android.os.ParcelFileDescriptor fd = android.os.ParcelFileDescriptor.open(pdfFile, android.os.ParcelFileDescriptor.MODE_READ_ONLY);
             android.graphics.pdf.PdfRenderer renderer = new android.graphics.pdf.PdfRenderer(fd);
             android.graphics.pdf.PdfRenderer.Page first = renderer.openPage(0)) {
            // Null clip and transform scale the page to fill the whole bitmap.
            first.render(into, null, null, android.graphics.pdf.PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
