/*
 * Lists novelty codes, each carrying a string equal to its constant name and returned by getValor.
 */
package net.dordelix.validaciones.to;

public enum ENovedad {
	ING("ING"), RET("RET"),IGE("IGE"), LMA("LMA"),
	VAC("VAC"),IRL("IRL"),SLN("SLN"), VSP("VSP"),
	VCT("VCT"),TDE("TDE"), TAE("TAE"), TDP("TDP"),
	TAP("TAP"),VST("VST"), AVP("AVP"), SUS("SUS");

	private String valor;

	private ENovedad(String valor) {
		this.valor = valor;
	}

	public String getValor() {
		return valor;
	}

}
