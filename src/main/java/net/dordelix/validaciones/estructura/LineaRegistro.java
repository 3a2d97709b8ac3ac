package net.dordelix.validaciones.estructura;

import net.dordelix.validaciones.general.CodigoError;

/**
 * Detail line holding one person's identity, the entity codes and the contribution amounts read
 * for them.
 */
public class LineaRegistro extends Linea{
	
	/**
	 * The entity codes start as the SINAFP and SINEPS markers, which isAportaAFP and isAportaEps
	 * read as no contribution.
	 */
	private String afp = "SINAFP";
	private String eps = "SINEPS";
	private long cotizacionObligatoriaEps;
	private long valorUPCAdicional;
	private long cotizacionObligatoriaAfp;
	private long aporteVoluntarioAfiliadoAfp;
	private long aporteVoluntarioAportanteAfp;
	private long aportesFSPsolidaridad;
	private long aportesFSPsubsistencia;
	/**
	 * Unlike afp and eps, ccf starts empty and getCcf never substitutes SINCCF, so isAportaCcf
	 * must treat blank and SINCCF alike.
	 */
	private String ccf = ""; 
	private long aporteCCF;
	
	private String tipoDocumento;
	private String numeroDocumento;
	private String primerApellido;
	private String segundoApellido;
	private String primerNombre;
	private String segundoNombre;
	
	/**
	 * Stays 0 until setBduaCoincidencia is called.
	 */
	private int bduaCoincidencia;
	
	/**
	 * Replaces an exactly empty code with SINEPS and writes it back to the field. A null code is
	 * returned as null, and a whitespace-only code is returned unchanged, which is why isAportaEps
	 * also trims.
	 */
	public String getEps() {
		if (eps != null) {
			if (eps.equals(""))
				eps = "SINEPS";
		}
		return eps;
	}
	
	/**
	 * Same normalisation as getEps, using SINAFP; null and whitespace-only codes pass through.
	 */
	public String getAfp() {
		if (afp != null) {
			if (afp.equals(""))
				afp = "SINAFP";
		}
		return afp;
	}
	
	public long getCotizacionObligatoriaEps() {
		return cotizacionObligatoriaEps;
	}
	public long getValorUPCAdicional() {
		return valorUPCAdicional;
	}
	public void setCotizacionObligatoriaEps(long cotizacionObligatoriaEps) {
		this.cotizacionObligatoriaEps = cotizacionObligatoriaEps;
	}
	public void setValorUPCAdicional(long valorUPCAdicional) {
		this.valorUPCAdicional = valorUPCAdicional;
	}

	/**
	 * @param afp the afp to set
	 */
	public void setAfp(String afp) {
		this.afp = afp;
	}

	/**
	 * @param eps the eps to set
	 */
	public void setEps(String eps) {
		this.eps = eps;
	}

	/**
	 * @param tipoDocumento the tipoDocumento to set
	 */
	public void setTipoDocumento(String tipoDocumento) {
		this.tipoDocumento = tipoDocumento;
	}

	/**
	 * @param numeroDocumento the numeroDocumento to set
	 */
	public void setNumeroDocumento(String numeroDocumento) {
		this.numeroDocumento = numeroDocumento;
	}
	
	/**
	 * Document fields are returned as stored, possibly null, unlike the name getters below.
	 */
	public String getTipoDocumento() {
		return tipoDocumento;
	}
	
	public String getNumeroDocumento() {
		return numeroDocumento;
	}

	/**
	 * @return the cotizacionObligatoriaAfp
	 */
	public long getCotizacionObligatoriaAfp() {
		return cotizacionObligatoriaAfp;
	}

	/**
	 * @param cotizacionObligatoriaAfp the cotizacionObligatoriaAfp to set
	 */
	public void setCotizacionObligatoriaAfp(long cotizacionObligatoriaAfp) {
		this.cotizacionObligatoriaAfp = cotizacionObligatoriaAfp;
	}

	/**
	 * @return the aporteVoluntarioAfiliadoAfp
	 */
	public long getAporteVoluntarioAfiliadoAfp() {
		return aporteVoluntarioAfiliadoAfp;
	}

	/**
	 * @param aporteVoluntarioAfiliadoAfp the aporteVoluntarioAfiliadoAfp to set
	 */
	public void setAporteVoluntarioAfiliadoAfp(long aporteVoluntarioAfiliadoAfp) {
		this.aporteVoluntarioAfiliadoAfp = aporteVoluntarioAfiliadoAfp;
	}

	/**
	 * @return the aporteVoluntarioAportanteAfp
	 */
	public long getAporteVoluntarioAportanteAfp() {
		return aporteVoluntarioAportanteAfp;
	}

	/**
	 * @param aporteVoluntarioAportanteAfp the aporteVoluntarioAportanteAfp to set
	 */
	public void setAporteVoluntarioAportanteAfp(long aporteVoluntarioAportanteAfp) {
		this.aporteVoluntarioAportanteAfp = aporteVoluntarioAportanteAfp;
	}

	/**
	 * @return the aportesFSPsolidaridad
	 */
	public long getAportesFSPsolidaridad() {
		return aportesFSPsolidaridad;
	}

	public long getAportesFSPsubsistencia() {
		return aportesFSPsubsistencia;
	}
	
	/**
	 * @param aportesFSPsolidaridad the aportesFSPsolidaridad to set
	 */
	public void setAportesFSPsolidaridad(long aportesFSPsolidaridad) {
		this.aportesFSPsolidaridad = aportesFSPsolidaridad;
	}

	/**
	 * @param aportesFSPsubsistencia the aportesFSPsubsistencia to set
	 */
	public void setAportesFSPsubsistencia(long aportesFSPsubsistencia) {
		this.aportesFSPsubsistencia = aportesFSPsubsistencia;
	}

	/**
	 * @return the ccf
	 */
	public String getCcf() {
		return ccf;
	}

	/**
	 * @param ccf the ccf to set
	 */
	public void setCcf(String ccf) {
		this.ccf = ccf;
	}

	/**
	 * @return the aporteCCF
	 */
	public long getAporteCCF() {
		return aporteCCF;
	}

	/**
	 * @param aporteCCF the aporteCCF to set
	 */
	public void setAporteCCF(long aporteCCF) {
		this.aporteCCF = aporteCCF;
	}

	/**
	 * @return the primerApellido
	 */
	public String getPrimerApellido() {
		// Null becomes "" so names can be concatenated or compared without null checks; the field
		// itself still holds null.
		return primerApellido == null ? "" : primerApellido;
	}

	/**
	 * @param primerApellido the primerApellido to set
	 */
	public void setPrimerApellido(String primerApellido) {
		this.primerApellido = primerApellido;
	}

	/**
	 * @return the segundoApellido
	 */
	public String getSegundoApellido() {
		return segundoApellido == null ? "" : segundoApellido;
	}

	/**
	 * @param segundoApellido the segundoApellido to set
	 */
	public void setSegundoApellido(String segundoApellido) {
		this.segundoApellido = segundoApellido;
	}

	/**
	 * @return the primerNombre
	 */
	public String getPrimerNombre() {
		return primerNombre == null ? "" : primerNombre;
	}

	/**
	 * @param primerNombre the primerNombre to set
	 */
	public void setPrimerNombre(String primerNombre) {
		this.primerNombre = primerNombre;
	}

	/**
	 * @return the segundoNombre
	 */
	public String getSegundoNombre() {
		return segundoNombre == null ? "" : segundoNombre;
	}

	/**
	 * @param segundoNombre the segundoNombre to set
	 */
	public void setSegundoNombre(String segundoNombre) {
		this.segundoNombre = segundoNombre;
	}

	/**
	 * @return the bduaCoincidencia
	 */
	public int getBduaCoincidencia() {
		return bduaCoincidencia;
	}

	/**
	 * @param bduaCoincidencia the bduaCoincidencia to set
	 */
	public void setBduaCoincidencia(int bduaCoincidencia) {
		this.bduaCoincidencia = bduaCoincidencia;
	}
	
	/**
	 * True only for a non-null code that is not blank after trimming and is not SINEPS. The null
	 * check must stay first so the later calls never dereference null.
	 */
	public boolean isAportaEps() {
		return getEps() != null && 
			    getEps().trim().length() != 0 && 
						!getEps().equals("SINEPS");
	}

	/**
	 * Besides null, blank and SINAFP, the code NIN-AF also counts as no contribution.
	 */
	public boolean isAportaAFP() {
		return getAfp() != null 
				&& !getAfp().equals("SINAFP")
				&& getAfp().trim().length() != 0
				&& !getAfp().equals("NIN-AF");
	}
	/**
	 * getCcf does no normalisation, so the empty default and whitespace-only codes are rejected
	 * here by the trim check.
	 */
	public boolean isAportaCcf() {
		return getCcf() != null && 
			    getCcf().trim().length() != 0 && 
						!getCcf().equals("SINCCF");
	}
	
	/**
	 * Normalises a raw value by the type declared for nombreCampo in the record structure: "N"
	 * goes through parseLongSinError and "D" through parseDoubleSinErrores. A field with no
	 * structure entry, or with another type, comes back unchanged.
	 */
	public String formatearValor(String valor, String nombreCampo) {
		EstructuraCampo e = tipoRegistro.getMapEstructura().get(nombreCampo);
		
		String retorno = valor;
		if (e != null) {
			if (e.getTipoCampo().equals("N")) {
				// The result is String.valueOf of the parsed value, not the input text, so the raw
				// field's own formatting is not kept.
				retorno = String.valueOf(parseLongSinError(valor, CodigoError.CAMPO_NUMERICO, nombreCampo));
			} else if (e.getTipoCampo().equals("D")) {
				retorno = String.valueOf(parseDoubleSinErrores(valor, CodigoError.CAMPO_DEACIMAL, nombreCampo));
			}
		}
		
		return retorno;
			
	}
	
}
