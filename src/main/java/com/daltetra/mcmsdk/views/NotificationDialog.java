/*
 * Shows a modal dialog with a title, a message and zero, one or two buttons. The constructor you
 * call decides how many buttons appear: the four-argument one shows none, the five-argument one
 * shows one and the six-argument one shows two. Each constructor converts the HTML title and
 * message to plain text. onCreate then loads the layout by resource name, hides the parts not
 * needed and wires the visible buttons to the OnCLick listener given through setListener. That
 * listener has to be set before a dialog with buttons is shown, because the clicks call straight
 * into it.
 */
package com.daltetra.mcmsdk.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.daltetra.mcmsdk.utils.Utils;

public class NotificationDialog extends Dialog {

    /**
     * Holds plain text produced from HTML in the constructor, e.g. "<b>Aviso</b>" becomes "Aviso";
     * it stays null if that conversion throws.
     */
    private String titulo;
    private String mensaje;
    private String txtBtnOk;
    private String txtBtnCancel;
    private Button btnOk;
    private Button btnCerrar;

    /**
     * Picks which branch of the switch in onCreate runs; only the five- and six-argument
     * constructors change it from this no-button default.
     */
    private int tipoDialog = TIPO_DIALOGO.SIN_BOTONES;

    /**
     * Receives both button clicks; btn1Click comes from the ok button and btn2Click from the
     * cancel button.
     */
    private OnCLick listeners;//Interface con metodos a sobrecargar de los Listener

    /**
     * Añadimos la interface con el metodo a sobrecargar del Listener
     */
    public void setListener(OnCLick listerners) {
        this.listeners = listerners;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(Utils.getResourceIdentifier(getContext(), "mt_dialog_ok_cancel_view", "layout"));

        // A null or empty title hides the title view entirely, so no blank header row takes up
        // space.
        if (titulo == null || titulo.equalsIgnoreCase(""))
            ((TextView) findViewById(Utils.getResourceIdentifier(getContext(), "dialog_title", "id"))).setVisibility(View.GONE);
        else {
            ((TextView) findViewById(Utils.getResourceIdentifier(getContext(), "dialog_title", "id"))).setVisibility(View.VISIBLE);
            ((TextView) findViewById(Utils.getResourceIdentifier(getContext(), "dialog_title", "id"))).setText(titulo);
        }

        ((TextView) findViewById(Utils.getResourceIdentifier(getContext(), "dialog_message", "id"))).setText(mensaje);
        btnOk = (Button) findViewById(Utils.getResourceIdentifier(getContext(), "ok", "id"));
        btnCerrar = (Button) findViewById(Utils.getResourceIdentifier(getContext(), "cancel", "id"));

        // Every layout has both buttons, so each case hides the ones it does not use and gives
        // text and a click handler only to those left visible.
        switch (tipoDialog) {
            case TIPO_DIALOGO.SIN_BOTONES:
                btnOk.setVisibility(View.GONE);
                btnCerrar.setVisibility(View.GONE);
                break;
            case TIPO_DIALOGO.UN_BOTON:
                // One-button mode keeps only the ok button, labelled with txtBtnOk.
                btnCerrar.setVisibility(View.GONE);

                //Añado el texto al boton
                btnOk.setText(txtBtnOk);

                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listeners.btn1Click();
                    }
                });
                break;
            case TIPO_DIALOGO.DOS_BOTONES:
                // Two-button mode keeps both buttons; ok reports btn1Click and cancel reports
                // btn2Click.
                btnOk.setText(txtBtnOk);

                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listeners.btn1Click();
                    }
                });

                btnCerrar.setText(txtBtnCancel);

                btnCerrar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listeners.btn2Click();
                    }
                });
                break;
        }
    }

    /**
     * No-button dialog: tipoDialog keeps SIN_BOTONES. Each conversion is wrapped in its own try,
     * so a failure on the title still lets the message be converted.
     */
    public NotificationDialog(Context context, int themeResId, String titulo, String mensaje) {
        super(context, themeResId);

        try {
            this.titulo = Html.fromHtml(titulo).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            this.mensaje = Html.fromHtml(mensaje).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One-button dialog; textoBoton becomes the label of the ok button.
     */
    public NotificationDialog(Context context, int themeResId, String titulo, String mensaje, String textoBoton) {
        super(context, themeResId);

        this.tipoDialog = TIPO_DIALOGO.UN_BOTON;

        try {
            this.titulo = Html.fromHtml(titulo).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            this.mensaje = Html.fromHtml(mensaje).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.txtBtnOk = textoBoton;
    }

    /**
     * Two-button dialog; txtBtnOk labels the ok button and txtBtnCancel labels the cancel button.
     */
    public NotificationDialog(Context context, int themeResId, String titulo, String mensaje, String txtBtnOk, String txtBtnCancel) {
        super(context, themeResId);

        this.tipoDialog = TIPO_DIALOGO.DOS_BOTONES;

        try {
            this.titulo = Html.fromHtml(titulo).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            this.mensaje = Html.fromHtml(mensaje).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.txtBtnOk = txtBtnOk;
        this.txtBtnCancel = txtBtnCancel;
    }

    //Metodos que llamaremos cuando pulsen el boton
    public interface OnCLick {
        public void btn1Click();

        public void btn2Click();
    }

    //Tipos de Dialog
    public interface TIPO_DIALOGO {
        /**
         * These values are compared against tipoDialog in onCreate; any other value matches no
         * case, and then both buttons keep their layout defaults and get no handlers.
         */
        int SIN_BOTONES = 0;
        int UN_BOTON = 1;
        int DOS_BOTONES = 2;
    }
}
