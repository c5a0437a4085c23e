/*
 * Holds the German, French and Italian texts of the tax statement PDF as enum constants, each
 * given as three pattern strings. The get method picks one text by the locale's language, with
 * German as the fallback. It then either fills the placeholders with MessageFormat or, when no
 * arguments are passed, cuts the text off at its first placeholder. No state changes after
 * construction, so each constant can be read from anywhere.
 */
package ch.fendenix.lib.esteuerauszug.internal;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Texte des Steuerauszug-PDFs auf Deutsch, Französisch und Italienisch
 *
 * <p/>
 * Nicht zur Wiederverwendung gedacht
 *
 */
@SuppressWarnings("checkstyle:ConstantName")
public enum TL {
	/**
	 * Constructor arguments are in the order German, French, Italian. Placeholders such as {0}
	 * only take effect when get is called with at least one argument.
	 */
	Abgang_Verkauf("Abgang/Verkauf", "Sortie/Vente", "Uscita/Vendita"),
	abzugsfaehig("abzugsfähig", "déductible", "deducibile"),
	Anzahl("Anzahl", "Quantité", "Quantità"),
	Bankgebuehren_Spesen("Bankgebühren / Spesen", "Frais bancaires", "Spese bancarie"),
	Bankkonten("Bankkonten", "Comptes bancaires", "Conti bancari"),
	Bankkonten_Zinsen("Bankkonten / Zinsen", "Comptes bancaires / Intérêts", "Conti bancari / Interessi"),
	behalt_USA("behalt USA", "supplémentaire USA", "supplementare USA"),
	Bezeichnung("Bezeichnung", "Désignation", "Designazione"),
	Bondfloor("Bondfloor", "Bond floor", "Bond floor"),
	DA1("DA-1", "DA-1", "DA-1"),
	Datum("Datum", "Date", "Data"),
	davon("davon", "dont", "di cui"),
	/**
	 * Depot.get(Locale.FRENCH) returns "Dépôt", while Depot.get(Locale.FRENCH, "A") returns "Dépôt
	 * A".
	 */
	Depot("Depot {0}", "Dépôt {0}", "Deposito {0}"),
	Emission("Emission {0}", "Émission {0}", "Emissione {0}"),
	Eroeffnung("Eröffnung", "Ouverture", "Apertura"),
	Ertrag("Ertrag", "Rendement", "Reddito"),
	Ertrag_A("Bruttoertrag A", "Rendement brut A", "Reddito lordo A"),
	Ertrag_B("Bruttoertrag B", "Rendement brut B", "Reddito lordo B"),
	Ex_Datum("Ex-Datum", "Date ex", "Data ex"),
	Id("ID", "ID", "ID"),
	in_CHF("in CHF", "en CHF", "in CHF"),
	Institut("Institut: {0}", "Établissement: {0}", "Istituto: {0}"),
	IUP("IUP", "IUP", "IUP"),
	IUP_negative("IUP-Erträge (auch negative)", "Rendements IUP (même négatifs)", "Redditi IUP (anche negativi)"),
	IUP_Wandlung("IUP / Wandlung", "IUP / Conversion", "IUP / Conversione"),
	Kanton("Kanton", "Canton", "Cantone"),
	Kosten("Kosten", "Frais", "Costi"),
	Kunde("Kunde", "Client", "Cliente"),
	Kurs("Kurs", "Cours", "Corso"),
	Nicht_rueckforderbare_Steuer("Nicht rückforderbare Steuer", "Impôt non récupérable", "Imposta non recuperabile"),
	Pauschale("Pauschale", "Imputation", "Computo"),
	Pauschale_Steueranrechnung("Pauschale Steueranrechnung", "Imputation forfaitaire", "Computo globale d'imposta"),
	Pauschale_Steueranrechnung_DA1("Pauschale Steueranrechnung (DA-1)", "Imputation forfaitaire (DA-1)", "Computo globale d'imposta (DA-1)"),
	Preis_Slash_Prozent("Preis/%", "Prix/%", "Prezzo/%"),
	Rueckzahlung("Rückzahlung {0}", "Remboursement {0}", "Rimborso {0}"),
	Saldierung("Saldierung", "Clôture", "Estinzione"),
	Schulden("Schulden", "Dettes", "Debiti"),
	Schulden_Zinsen("Schulden / Zinsen", "Dettes / Intérêts", "Debiti / Interessi"),
	/**
	 * Here a German text is a fragment of a word, and the French or Italian text of the same
	 * constant is worded differently, so the three languages do not split the heading at the same
	 * place.
	 */
	schrift_in_CHF("schrift in CHF", "en CHF", "in CHF"),
	Seite("Seite {0}", "Page {0}", "Pagina {0}"),
	Steuergut("Steuergut-", "forfaitaire", "globale"),
	Steuergutschrift("Steuergutschrift", "forfaitaire", "globale"),
	Steuergutschrift_in_CHF("in CHF", "en CHF", "in CHF"),
	Steuerrueck("Steuerrück-", "Retenue", "Trattenuta"),
	Steuerrueckbehalt("Steuerrückbehalt", "Retenue", "Trattenuta"),
	Steuerrueckbehalt_USA("USA", "supplémentaire USA", "supplementare USA"),
	Steuerwert("Steuerwert", "Valeur fiscale", "Valore fiscale"),
	Stueck("Stück", "Pièce", "Pezzo"),
	Total("Total", "Total", "Totale"),
	Total_Args("Total {0}", "Total {0}", "Totale {0}"),
	Total_Bankgebuehren_Spesen("Total Bankgebühren / Spesen", "Total frais bancaires", "Totale spese bancarie"),
	Total_Bankkonten("Total Bankkonten", "Total comptes bancaires", "Totale conti bancari"),
	Total_DA1("Total DA-1", "Total DA-1", "Totale DA-1"),
	Total_IUP_Wandlung("Total IUP / Wandlung", "Total IUP / Conversion", "Totale IUP / Conversione"),
	Total_Pauschale_Steueranrechnung("Total Pauschale Steueranrechnung", "Total imputation forfaitaire", "Totale computo globale d'imposta"),
	Total_Schulden("Total Schulden", "Total dettes", "Totale debiti"),
	Total_Wertschriften("Total Wertschriften", "Total titres", "Totale titoli"),
	/**
	 * Takes two arguments. If it is called with only one, MessageFormat leaves "{1}" in the output
	 * unchanged.
	 */
	Vermoegensverzeichnis("Vermögensverzeichnis vom {0} bis {1}", "Relevé fiscal du {0} au {1}", "Elenco fiscale dal {0} al {1}"),
	Vorzeitige_Rueckzahlung("Vorzeitige Rückzahlung {0}", "Remboursement anticipé {0}", "Rimborso anticipato {0}"),
	VSt("VSt", "IA", "IP"),
	Waehrung("Währung", "Monnaie", "Valuta"),
	Wandlung("Wandlung", "Conversion", "Conversione"),
	Wasserzeichen("Steuerauszug", "Relevé fiscal", "Estratto fiscale"),
	Wert("Wert", "Valeur", "Valore"),
	Wertschriften("Wertschriften", "Titres", "Titoli"),
	Wertschriften_Slash("Wertschriften /", "Titres /", "Titoli /"),
	Zugang_Kauf("Zugang/Kauf", "Entrée/Achat", "Entrata/Acquisto"),
	Zusammenfassung("Zusammenfassung", "Récapitulation", "Riepilogo");

	/**
	 * These fields are set only by the constructor. Each holds a MessageFormat pattern rather than
	 * plain text whenever it contains braces.
	 */
	private final String de;
	private final String fr;
	private final String it;

	TL(final String de, final String fr, final String it) {
		this.de = de;
		this.fr = fr;
		this.it = it;
	}

	/**
	 *
	 * Gibt den Text in der Sprache der Locale zurück (Deutsch für andere Sprachen)
	 *
	 * @param locale       Locale
	 * @param args         Argumente, die in den Text eingesetzt werden ({@link MessageFormat});
	 *                     ohne Argumente der Text bis zum ersten Platzhalter (z.B. "Depot")
	 * @return Text; null wenn ein Argument null ist
	 */
	@Nullable
	public String get(@Nonnull final Locale locale, final Object... args) {
		// A missing locale fails here at once, before any argument is checked.
		Objects.requireNonNull(locale);

		// A single null argument makes the whole result null, so callers must handle a null return
		// whenever they pass values that may be absent.
		for (final Object arg : args) {
			if (arg == null) {
				return null;
			}
		}
		// Compares only the language code, so Locale.CANADA_FRENCH gives French and any language
		// other than fr or it, such as English, gives German.
		final String text = "fr".equals(locale.getLanguage()) ? fr : "it".equals(locale.getLanguage()) ? it : de;
		if (args.length == 0) {
			// Example: "Seite {0}" has '{' at index 6. The substring is "Seite ", and trimming it
			// gives "Seite".
			final int placeholder = text.indexOf('{');
			return placeholder < 0 ? text : text.substring(0, placeholder).trim();
		}
		// The locale is passed to MessageFormat so that numbers and dates in the arguments are
		// formatted for the same language as the text.
		return new MessageFormat(text, locale).format(args);
	}
}
