package net.dordelix.ic.entities;

/**
 * Un valor de un campo de las reglas de coherencia (ic2_valor_campo.vc_valor).
 */
public class ValorCampo {

	private String valor;

	public ValorCampo(String valor) {
		this.valor = valor;
	}

	public String getValor() {
		return valor;
	}
}
