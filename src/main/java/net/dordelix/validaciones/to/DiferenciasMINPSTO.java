/*
 * Gathers a wide, flat set of contributor and contribution values as mutable properties: type and
 * pension codes, the causante's identity, single-character novelty flags with start and end dates,
 * day counts, base amounts, rates and contributions for ARL, SENA, ICBF, ESAP and MEN, and stored
 * totals. The class only holds values: no field is derived from another and no setter validates or
 * normalizes its argument. Fields never set keep Java defaults, which is null for strings and
 * dates, 0 or 0.0 for numbers, and the character with code 0 for the char flags.
 */
package net.dordelix.validaciones.to;

import java.time.LocalDate;

public class DiferenciasMINPSTO {

	/**
	 * LocalDate values are immutable, so unlike java.util.Date these date fields cannot be altered
	 * through a reference held elsewhere.
	 */
	private LocalDate fechaConcordato;
	/**
	 * Int code with default 0; no set of allowed codes is enforced here.
	 */
	private int tipoAccion;
	private LocalDate fechaFinActividades;
	private LocalDate fechaMatriculaMercantil;
	private String departamentoMatriculaMercantil;
	/**
	 * Indicators such as this one are free strings; any text, null or empty is accepted unchanged.
	 */
	private String exonerado;
	private String beneficio1429CCF;
	private String numeroPlanillaAsociadas;
	private LocalDate fechaPagoAsociada;
	/**
	 * Independent of cogigoArl further down; setting one leaves the other untouched, so a reader
	 * must use the same accessor that was written.
	 */
	private String codigoArl;
	/**
	 * Numeric here, while CaracteristicaCotizanteTO keeps tipoCotizante and subTipoCotizante as
	 * strings, so moving values between the two needs an explicit conversion.
	 */
	private int tipoCotizante;
	private int subTipoCotizante;
	private int tipoPensionado;
	private int tipoPension;
	private String pensionCompartida;
	private String extranjeroNoObligado;
	/**
	 * The causante's identity is split over six strings with no required-field check, so any of
	 * them may stay null.
	 */
	private String tipoIdeCausante;
	private String numeroIdeCausante;
	private String primerApellidoCausante;
	private String segundoApellidoCausante;
	private String primerNombreCausante;
	private String segundoNombreCausante;
	/**
	 * A char never set holds the character with code 0, which differs from a space or any letter a
	 * caller might compare against.
	 */
	private char correcciones;
	/**
	 * vst through sus share names with ENovedad constants but are bare chars with no link to the
	 * enum; sln, ige, lma, vac, vct and irl also have date pairs below, which are set separately
	 * from the flag.
	 */
	private char vst;
	private char sln;
	private char ige;
	private char lma;
	private char vac;
	private char vct;
	private char irl;
	private char sus;
	/**
	 * Day counts are plain ints with no range check, so negative or oversized values are kept as
	 * given.
	 */
	private int diasArl;
	private int diasFsp;
	private String salarioIntegral;
	/**
	 * Base amounts are whole-number longs, so a fractional base must be rounded by the caller
	 * before it is set.
	 */
	private long ibcArl;
	private long aporteVoluntarioAportante;
	/**
	 * Rates are doubles, and an unset rate reads as 0.0 just like an explicit zero. Nothing
	 * multiplies a rate by its base: with ibcArl set to 1000000 and tarifaArl to 0.00522,
	 * cotizacionArl still reads 0 until setCotizacionArl is called.
	 */
	private double tarifaArl;
	private String codigoCentroTrabajo;
	/**
	 * Long, unlike the double contribution fields for SENA, ICBF, ESAP and MEN that follow.
	 */
	private long cotizacionArl;
	private double tarifaSENA;
	/**
	 * Stored as a double while the matching totalPagarSena is a long, so copying one into the
	 * other needs a cast or rounding; a cast turns 12345.6 into 12345.
	 */
	private double cotizacionSENA;
	private double tarifaICBF;
	private double cotizacionICBF;
	private double tarifaESAP;
	private double cotizacionESAP;
	private double tarifaMEN;
	private double cotizacionMEN;
	private String cotizanteExonerado;
	/**
	 * A separate field from codigoArl, with its own accessor pair.
	 */
	private String cogigoArl;
	private String claseRiesgo;
	private String indicadorTarifaEspecial;
	/**
	 * Each start and end date is stored on its own; nothing checks that the start is not after the
	 * end or that both are set together.
	 */
	private LocalDate fechaInicioSln;
	private LocalDate fechaFinSln;
	private LocalDate fechaInicioIge;
	private LocalDate fechaFinIge;
	private LocalDate fechaInicioLma;
	private LocalDate fechaFinLma;
	private LocalDate fechaInicioVac;
	private LocalDate fechaFinVac;
	private LocalDate fechaInicioVct;
	private LocalDate fechaFinVct;
	private LocalDate fechaInicioIrl;
	private LocalDate fechaFinIrl;
	private long ibcOtrosParafiscales;
	/**
	 * Totals are stored, not computed, so they are never summed from the per-row fields and go
	 * stale if those change.
	 */
	private long totalCotVolAportante;
	private long totalPagarRiesgos;
	private long totalPagarSena;
	private long totalPagaricbf;
	private long totalPagarEsap;
	private long totalPagarMen;
	/**
	 * A count held in a long with default 0; a negative value is accepted as given.
	 */
	private long totalAfiliadosArl;

	public LocalDate getFechaConcordato() {
		return fechaConcordato;
	}

	public void setFechaConcordato(LocalDate fechaConcordato) {
		this.fechaConcordato = fechaConcordato;
	}

	public int getTipoAccion() {
		return tipoAccion;
	}

	public void setTipoAccion(int tipoAccion) {
		this.tipoAccion = tipoAccion;
	}

	public LocalDate getFechaFinActividades() {
		return fechaFinActividades;
	}

	public void setFechaFinActividades(LocalDate fechaFinActividades) {
		this.fechaFinActividades = fechaFinActividades;
	}

	public LocalDate getFechaMatriculaMercantil() {
		return fechaMatriculaMercantil;
	}

	public void setFechaMatriculaMercantil(LocalDate fechaMatriculaMercantil) {
		this.fechaMatriculaMercantil = fechaMatriculaMercantil;
	}

	public String getDepartamentoMatriculaMercantil() {
		return departamentoMatriculaMercantil;
	}

	public void setDepartamentoMatriculaMercantil(String departamentoMatriculaMercantil) {
		this.departamentoMatriculaMercantil = departamentoMatriculaMercantil;
	}

	public String getExonerado() {
		return exonerado;
	}

	public void setExonerado(String exonerado) {
		this.exonerado = exonerado;
	}

	public String getBeneficio1429CCF() {
		return beneficio1429CCF;
	}

	/**
	 * The parameter differs from the field only in letter case, and Java names are case-sensitive,
	 * so this unqualified assignment still writes the field.
	 */
	public void setBeneficio1429CCF(String beneficio1429ccf) {
		beneficio1429CCF = beneficio1429ccf;
	}

	public String getNumeroPlanillaAsociadas() {
		return numeroPlanillaAsociadas;
	}

	public void setNumeroPlanillaAsociadas(String numeroPlanillaAsociadas) {
		this.numeroPlanillaAsociadas = numeroPlanillaAsociadas;
	}

	public LocalDate getFechaPagoAsociada() {
		return fechaPagoAsociada;
	}

	public void setFechaPagoAsociada(LocalDate fechaPagoAsociada) {
		this.fechaPagoAsociada = fechaPagoAsociada;
	}

	public String getCodigoArl() {
		return codigoArl;
	}

	public void setCodigoArl(String codigoArl) {
		this.codigoArl = codigoArl;
	}

	public int getTipoCotizante() {
		return tipoCotizante;
	}

	public void setTipoCotizante(int tipoCotizante) {
		this.tipoCotizante = tipoCotizante;
	}

	public int getSubTipoCotizante() {
		return subTipoCotizante;
	}

	public void setSubTipoCotizante(int subTipoCotizante) {
		this.subTipoCotizante = subTipoCotizante;
	}

	public int getTipoPensionado() {
		return tipoPensionado;
	}

	public void setTipoPensionado(int tipoPensionado) {
		this.tipoPensionado = tipoPensionado;
	}

	public int getTipoPension() {
		return tipoPension;
	}

	public void setTipoPension(int tipoPension) {
		this.tipoPension = tipoPension;
	}

	public String getPensionCompartida() {
		return pensionCompartida;
	}

	public void setPensionCompartida(String pensionCompartida) {
		this.pensionCompartida = pensionCompartida;
	}

	public String getExtranjeroNoObligado() {
		return extranjeroNoObligado;
	}

	public void setExtranjeroNoObligado(String extranjeroNoObligado) {
		this.extranjeroNoObligado = extranjeroNoObligado;
	}

	public String getTipoIdeCausante() {
		return tipoIdeCausante;
	}

	public void setTipoIdeCausante(String tipoIdeCausante) {
		this.tipoIdeCausante = tipoIdeCausante;
	}

	public String getNumeroIdeCausante() {
		return numeroIdeCausante;
	}

	public void setNumeroIdeCausante(String numeroIdeCausante) {
		this.numeroIdeCausante = numeroIdeCausante;
	}

	public String getPrimerApellidoCausante() {
		return primerApellidoCausante;
	}

	public void setPrimerApellidoCausante(String primerApellidoCausante) {
		this.primerApellidoCausante = primerApellidoCausante;
	}

	public String getSegundoApellidoCausante() {
		return segundoApellidoCausante;
	}

	public void setSegundoApellidoCausante(String segundoApellidoCausante) {
		this.segundoApellidoCausante = segundoApellidoCausante;
	}

	public String getPrimerNombreCausante() {
		return primerNombreCausante;
	}

	public void setPrimerNombreCausante(String primerNombreCausante) {
		this.primerNombreCausante = primerNombreCausante;
	}

	public String getSegundoNombreCausante() {
		return segundoNombreCausante;
	}

	public void setSegundoNombreCausante(String segundoNombreCausante) {
		this.segundoNombreCausante = segundoNombreCausante;
	}

	/**
	 * Returns the stored char as is, including the code-0 character when never set.
	 */
	public char getCorrecciones() {
		return correcciones;
	}

	public void setCorrecciones(char correcciones) {
		this.correcciones = correcciones;
	}

	public char getVst() {
		return vst;
	}

	public void setVst(char vst) {
		this.vst = vst;
	}

	public char getSln() {
		return sln;
	}

	public void setSln(char sln) {
		this.sln = sln;
	}

	public char getIge() {
		return ige;
	}

	public void setIge(char ige) {
		this.ige = ige;
	}

	public char getLma() {
		return lma;
	}

	public void setLma(char lma) {
		this.lma = lma;
	}

	public char getVac() {
		return vac;
	}

	public void setVac(char vac) {
		this.vac = vac;
	}

	public char getVct() {
		return vct;
	}

	public void setVct(char vct) {
		this.vct = vct;
	}

	public char getIrl() {
		return irl;
	}

	public void setIrl(char irl) {
		this.irl = irl;
	}

	public char getSus() {
		return sus;
	}

	public void setSus(char sus) {
		this.sus = sus;
	}

	public int getDiasArl() {
		return diasArl;
	}

	public void setDiasArl(int diasArl) {
		this.diasArl = diasArl;
	}

	public int getDiasFsp() {
		return diasFsp;
	}

	public void setDiasFsp(int diasFsp) {
		this.diasFsp = diasFsp;
	}

	public String getSalarioIntegral() {
		return salarioIntegral;
	}

	public void setSalarioIntegral(String salarioIntegral) {
		this.salarioIntegral = salarioIntegral;
	}

	public long getIbcArl() {
		return ibcArl;
	}

	public void setIbcArl(long ibcArl) {
		this.ibcArl = ibcArl;
	}

	public long getAporteVoluntarioAportante() {
		return aporteVoluntarioAportante;
	}

	public void setAporteVoluntarioAportante(long aporteVoluntarioAportante) {
		this.aporteVoluntarioAportante = aporteVoluntarioAportante;
	}

	public double getTarifaArl() {
		return tarifaArl;
	}

	public void setTarifaArl(double tarifaArl) {
		this.tarifaArl = tarifaArl;
	}

	public String getCodigoCentroTrabajo() {
		return codigoCentroTrabajo;
	}

	public void setCodigoCentroTrabajo(String codigoCentroTrabajo) {
		this.codigoCentroTrabajo = codigoCentroTrabajo;
	}

	/**
	 * Reads the stored value only; it is not recomputed from getIbcArl and getTarifaArl.
	 */
	public long getCotizacionArl() {
		return cotizacionArl;
	}

	public void setCotizacionArl(long cotizacionArl) {
		this.cotizacionArl = cotizacionArl;
	}

	public double getTarifaSENA() {
		return tarifaSENA;
	}

	public void setTarifaSENA(double tarifaSENA) {
		this.tarifaSENA = tarifaSENA;
	}

	public double getCotizacionSENA() {
		return cotizacionSENA;
	}

	public void setCotizacionSENA(double cotizacionSENA) {
		this.cotizacionSENA = cotizacionSENA;
	}

	public double getTarifaICBF() {
		return tarifaICBF;
	}

	public void setTarifaICBF(double tarifaICBF) {
		this.tarifaICBF = tarifaICBF;
	}

	public double getCotizacionICBF() {
		return cotizacionICBF;
	}

	public void setCotizacionICBF(double cotizacionICBF) {
		this.cotizacionICBF = cotizacionICBF;
	}

	public double getTarifaESAP() {
		return tarifaESAP;
	}

	public void setTarifaESAP(double tarifaESAP) {
		this.tarifaESAP = tarifaESAP;
	}

	public double getCotizacionESAP() {
		return cotizacionESAP;
	}

	public void setCotizacionESAP(double cotizacionESAP) {
		this.cotizacionESAP = cotizacionESAP;
	}

	public double getTarifaMEN() {
		return tarifaMEN;
	}

	public void setTarifaMEN(double tarifaMEN) {
		this.tarifaMEN = tarifaMEN;
	}

	public double getCotizacionMEN() {
		return cotizacionMEN;
	}

	public void setCotizacionMEN(double cotizacionMEN) {
		this.cotizacionMEN = cotizacionMEN;
	}

	public String getCotizanteExonerado() {
		return cotizanteExonerado;
	}

	public void setCotizanteExonerado(String cotizanteExonerado) {
		this.cotizanteExonerado = cotizanteExonerado;
	}

	/**
	 * Reads cogigoArl, not codigoArl; the two getters return different fields.
	 */
	public String getCogigoArl() {
		return cogigoArl;
	}

	public void setCogigoArl(String cogigoArl) {
		this.cogigoArl = cogigoArl;
	}

	public String getClaseRiesgo() {
		return claseRiesgo;
	}

	public void setClaseRiesgo(String claseRiesgo) {
		this.claseRiesgo = claseRiesgo;
	}

	public String getIndicadorTarifaEspecial() {
		return indicadorTarifaEspecial;
	}

	public void setIndicadorTarifaEspecial(String indicadorTarifaEspecial) {
		this.indicadorTarifaEspecial = indicadorTarifaEspecial;
	}

	/**
	 * May return null when no start date has been set, so callers must check before comparing
	 * dates.
	 */
	public LocalDate getFechaInicioSln() {
		return fechaInicioSln;
	}

	public void setFechaInicioSln(LocalDate fechaInicioSln) {
		this.fechaInicioSln = fechaInicioSln;
	}

	public LocalDate getFechaFinSln() {
		return fechaFinSln;
	}

	public void setFechaFinSln(LocalDate fechaFinSln) {
		this.fechaFinSln = fechaFinSln;
	}

	public LocalDate getFechaInicioIge() {
		return fechaInicioIge;
	}

	public void setFechaInicioIge(LocalDate fechaInicioIge) {
		this.fechaInicioIge = fechaInicioIge;
	}

	public LocalDate getFechaFinIge() {
		return fechaFinIge;
	}

	public void setFechaFinIge(LocalDate fechaFinIge) {
		this.fechaFinIge = fechaFinIge;
	}

	public LocalDate getFechaInicioLma() {
		return fechaInicioLma;
	}

	public void setFechaInicioLma(LocalDate fechaInicioLma) {
		this.fechaInicioLma = fechaInicioLma;
	}

	public LocalDate getFechaFinLma() {
		return fechaFinLma;
	}

	public void setFechaFinLma(LocalDate fechaFinLma) {
		this.fechaFinLma = fechaFinLma;
	}

	public LocalDate getFechaInicioVac() {
		return fechaInicioVac;
	}

	public void setFechaInicioVac(LocalDate fechaInicioVac) {
		this.fechaInicioVac = fechaInicioVac;
	}

	public LocalDate getFechaFinVac() {
		return fechaFinVac;
	}

	public void setFechaFinVac(LocalDate fechaFinVac) {
		this.fechaFinVac = fechaFinVac;
	}

	public LocalDate getFechaInicioVct() {
		return fechaInicioVct;
	}

	public void setFechaInicioVct(LocalDate fechaInicioVct) {
		this.fechaInicioVct = fechaInicioVct;
	}

	public LocalDate getFechaFinVct() {
		return fechaFinVct;
	}

	public void setFechaFinVct(LocalDate fechaFinVct) {
		this.fechaFinVct = fechaFinVct;
	}

	public LocalDate getFechaInicioIrl() {
		return fechaInicioIrl;
	}

	public void setFechaInicioIrl(LocalDate fechaInicioIrl) {
		this.fechaInicioIrl = fechaInicioIrl;
	}

	public LocalDate getFechaFinIrl() {
		return fechaFinIrl;
	}

	public void setFechaFinIrl(LocalDate fechaFinIrl) {
		this.fechaFinIrl = fechaFinIrl;
	}

	public long getIbcOtrosParafiscales() {
		return ibcOtrosParafiscales;
	}

	public void setIbcOtrosParafiscales(long ibcOtrosParafiscales) {
		this.ibcOtrosParafiscales = ibcOtrosParafiscales;
	}

	public long getTotalCotVolAportante() {
		return totalCotVolAportante;
	}

	public void setTotalCotVolAportante(long totalCotVolAportante) {
		this.totalCotVolAportante = totalCotVolAportante;
	}

	public long getTotalPagarRiesgos() {
		return totalPagarRiesgos;
	}

	public void setTotalPagarRiesgos(long totalPagarRiesgos) {
		this.totalPagarRiesgos = totalPagarRiesgos;
	}

	public long getTotalPagarSena() {
		return totalPagarSena;
	}

	public void setTotalPagarSena(long totalPagarSena) {
		this.totalPagarSena = totalPagarSena;
	}

	/**
	 * The lowercase icbf in this accessor name yields the bean property totalPagaricbf, unlike the
	 * tarifaICBF and cotizacionICBF properties.
	 */
	public long getTotalPagaricbf() {
		return totalPagaricbf;
	}

	public void setTotalPagaricbf(long totalPagaricbf) {
		this.totalPagaricbf = totalPagaricbf;
	}

	public long getTotalPagarEsap() {
		return totalPagarEsap;
	}

	public void setTotalPagarEsap(long totalPagarEsap) {
		this.totalPagarEsap = totalPagarEsap;
	}

	public long getTotalPagarMen() {
		return totalPagarMen;
	}

	public void setTotalPagarMen(long totalPagarMen) {
		this.totalPagarMen = totalPagarMen;
	}

	public long getTotalAfiliadosArl() {
		return totalAfiliadosArl;
	}

	/**
	 * Stores the value unchanged; no check ties it to any other field.
	 */
	public void setTotalAfiliadosArl(long totalAfiliadosArl) {
		this.totalAfiliadosArl = totalAfiliadosArl;
	}

}
