package net.dordelix.validaciones.to;

/**
 * Aportante registrado en aportantes_validos_esap, identificado por tipo y numero de documento.
 */
public class AportanteEsap {

	private String tipoId;
	private String numeroId;

	/**
	 * @param tipoId
	 *            the tipoId to set
	 */
	public void setTipoId(String tipoId) {
		this.tipoId = tipoId;
	}

	/**
	 * @param numeroId
	 *            the numeroId to set
	 */
	public void setNumeroId(String numeroId) {
		this.numeroId = numeroId;
	}
}
