package net.dordelix.interssi.commons.dto;

import java.sql.Date;
import java.sql.Time;
import java.util.List;

import net.dordelix.interssi.commons.constant.ClaseAportante;
import net.dordelix.interssi.commons.constant.EstadoPlanilla;
import net.dordelix.interssi.commons.constant.FormaPresentacion;
import net.dordelix.interssi.commons.constant.TipoAccion;
import net.dordelix.interssi.commons.constant.TipoAportante;
import net.dordelix.interssi.commons.constant.TipoEntidad;
import net.dordelix.interssi.commons.constant.TipoIdentificacion;
import net.dordelix.interssi.commons.constant.TipoPersona;
import net.dordelix.interssi.commons.constant.TipoPlanilla;
import net.dordelix.interssi.commons.utils.FechasUtils;

/**
 * DTO del I.P.C. Índice de Planilla Completa.
 */
public class Planilla {
	/**
	 * Identificador de la clave primaria.
	 */
	private Integer pk;
	
	/**
	 * Formato N - 10. Número consecutivo que identifica el registro dentro del
	 * lote, comenzando por el número 1. Tener en cuenta que dentro del IPC
	 * pueden existir diferentes lotes.
	 */
	private String numeroPlanilla;

	/**
	 * Formato N - 10. Tipo de Planilla
	 */
	private TipoPlanilla tipoPlanilla;

	/**
	 * Formato N - 4.Año aportes al sistema de Pensión. Indica el año al cual se
	 * le está pagando el aporte al sistema de Pensiones.
	 */
	private String anoPension;

	/**
	 * Formato N - 2.Mes aportes al sistema de Pensión. Indica el mes al cual se
	 * le está pagando el aporte al sistema de Pensiones. Registrar el mes con
	 * dos dígitos.
	 */
	private String mesPension;

	/**
	 * Formato N - 4. Año aportes al sistema de Salud. Indica el año al cual se
	 * le está pagando el aporte por concepto de Salud, Vacío si no hay
	 * información.
	 */
	private String anoSalud;

	/**
	 * Formato N - 2. Mes aportes al sistema de Salud. Indica el mes al cual se
	 * le está pagando el aporte por concepto de Salud. Registrar el mes con dos
	 * dígitos.
	 */
	private String mesSalud;

	/**
	 * Formato N - 15. Número de radicado. Indica el número asignado por la
	 * Administradora a la planilla que la identifica cuando el contenido del
	 * archivo es Correcto.
	 */
	private String numeroRadicacion;

	/**
	 * Formato N - 40. Valor nómina. Es la sumatoria del ingreso base de
	 * cotización de todos los cotizantes o afiliados que se encuentran en la
	 * planilla.
	 */
	private String valorNomina;

	/**
	 * Formato A - 1. Indicador pago. E->Electronico. Vacío si no hubo información
	 * previa.
	 */
	private String indicadorPago;

	/**
	 * Formato C - 8. Fecha de pago.
	 */
	private Date fechaPago;

	/**
	 * Formato N - 6. Vacío si no hubo información previa. Administradora de
	 * Riesgos Profesionales a la cual la empresa está aseguradora y que debe
	 * pagarle las prestaciones por accidente de trabajo o enfermedad
	 * profesional. Corresponde al código tal como lo asigna el Ministerio de la
	 * Protección Social
	 */
	private String codigoARP;

	/**
	 * Formato N - 6. Caja de Compensación para la que la empresa o independiente
	 * aporta. Vacío cuando el aportante es Entidad Pública o no cotiza a CCF.
	 */
	private String codigoCCF;

	/**
	 * Formato N - 16. Número de Transacción. Cadena con caracteres alfanuméricos
	 * que identifica el pago, número de Autorización, PIN o número de Transacción
	 * ACH, de manera que se pueda identificar el pago, en caso de requerirse una
	 * reversión.
	 */
	private String numeroTransaccion;

	/**
	 * Formato C - 8. Fecha enviada por la entidad origen del débito ACH.
	 */
	private Date fechaDebito;

	/**
	 * Hora enviada por la entidad origen del débito ACH.
	 */
	private Time horaDebito;

	/**
	 * Formato N - 5. Código de la entidad bancaria a través de la cual se debita
	 * la cuenta del ACH. Este código corresponde al Código Especial asignado por
	 * la Superintendencia Financiera.
	 */
	private String codigoEntidadBancaria;

	/**
	 * Formato AN - 3. Tipo de cuenta ACH.
	 */
	private String claseEntidadPago;

	/**
	 * Formato N - 1. Estado en el Sistema de la Planilla. Los estados que puede
	 * tener son: Radicada, Pre Liquidada, Liquidada, Aprobada, Desechada y
	 * Reenviada.
	 */
	private EstadoPlanilla estado;

	/**
	 * Formato C - 8. Fecha de pago de la planilla asociada.
	 */
	private Date fechaPagoPlanillaAsociada;

	/**
	 * Formato C - 8. Fecha máxima establecida por MPS para realizar el pago.
	 */
	private Date fechaVencimiento;

	/**
	 * Formato C - 8. Fecha después del vencimiento (incluyendo etapa gracia)
	 * establecida por MPS para realizar el pago.
	 */
	private Date fechaVencimientoNextDay;

	private String pin;

	/**
	 * Formato N - 5. Número de cotizantes asociados a este tipo de registro.
	 */
	private Integer numeroCotizantes;

	/**
	 * Formato N - 10. Número de la planilla asociada.
	 */
	private String nroPlanillaAsociada;

	/**
	 * This is the pension year of the planilla named by nroPlanillaAsociada, kept as text like
	 * anoPension.
	 */
	private String planillaAsociadaAnoPension;

	/**
	 * This is the pension month of the associated planilla, kept as text like mesPension.
	 */
	private String planillaAsociadaMesPension;

	/**
	 * This is the Salud year of the associated planilla, kept as text like anoSalud.
	 */
	private String planillaAsociadaAnoSalud;

	/**
	 * This is the Salud month of the associated planilla, kept as text like mesSalud.
	 */
	private String planillaAsociadaMesSalud;

	// INICIO Campos para el Tipo de Registro = 10
	/**
	 * Formato A - 21.
	 */
	private TipoIdentificacion tipoIdentificacionAportante;

	/**
	 * Formato N - 16.
	 */
	private String nroIdentificacionAportante;

	/**
	 * Formato N - 1.
	 */
	private String digitoVerificacionAportante;

	/**
	 * Formato N - 3.
	 */
	private String codigoSucursal;

	/**
	 * Formato AN - 40.
	 */
	private String nombreSucursal;

	/**
	 * Formato N - 10.
	 */
	private String codigoSucursalAlterno;

	/**
	 * Formato N - 3.
	 */
	private String codigoCentroTrabajo;

	/**
	 * Formato N - 200.
	 */
	private String razonSocial;

	/**
	 * Formato N - 3.
	 */
	private FormaPresentacion formaPresentacion;

	/**
	 * Formato N - 1.
	 */
	private TipoPersona tipoPersona;

	/**
	 * Formato AN - 2.
	 */
	private TipoEntidad tipoEntidad;

	/**
	 * Formato N - 2.
	 */
	private TipoAportante tipoAportante;

	/**
	 * Formato N - 1.
	 */
	private ClaseAportante claseAportante;

	/**
	 * Formato AN - 255.
	 */
	private String direccionCorrespondencia;

	/**
	 * Formato N - 5-2.
	 */
	private Integer codigoDepartamento;

	/**
	 * Formato N - 5-2.
	 */
	private Integer codigoMunicipio;

	/**
	 * Formato N - 5-2.
	 */
	private Integer codigoDepartamentoICBF;

	/**
	 * Formato N - 4.
	 */
	private String codigoActividadEconomica;

	/**
	 * Formato AN - 80.
	 */
	private String email;

	/**
	 * Formato N - 10.
	 */
	private String telefono;

	/**
	 * Formato N - 10.
	 */
	private String fax;

	/**
	 * Formato A - 1.
	 */
	private String beneficiado1429CCF;

	/**
	 * Formato N - 1.
	 */
	private String exoneradoSaludParafiscales;

	/**
	 * Formato C - 8.
	 */
	private Date fechaFinActividades;

	/**
	 * Formato C - 8.
	 */
	private Date fechaConcordato;

	/**
	 * Formato A - 2.
	 */
	private TipoAccion tipoAccion;

	/**
	 * Formato N - 21.
	 */
	private TipoIdentificacion tipoIdentificacionRepresentanteLegal;

	/**
	 * Formato N - 16.
	 */
	private String nroIdentificacionRepresentanteLegal;

	/**
	 * Formato N - 1.
	 */
	private String digitoVerificacionRepresentanteLegal;

	/**
	 * Formato AN - 20.
	 */
	private String primerApellidoRepresentanteLegal;

	/**
	 * Formato AN - 30.
	 */
	private String segundoApellidoRepresentanteLegal;

	/**
	 * Formato AN - 20.
	 */
	private String primerNombreRepresentanteLegal;

	/**
	 * Formato AN - 30.
	 */
	private String segundoNombreRepresentanteLegal;

	/**
	 * Formato AN - 12.
	 */
	private String accionRealizada;

	/**
	 * Formato AN - 8.
	 */
	private String usuarioAccion;

	/**
	 * Formato C - 8.
	 */
	private Date fechaAccionRealizada;

	/**
	 * Formato N - 6.
	 */
	private Time horaAccionRealizada;

	/**
	 * Formato AN - 12.
	 */
	private String accionRealizadaPago;

	/**
	 * Formato AN - 8.
	 */
	private String usuarioAccionPago;

	/**
	 * Formato C - 8.
	 */
	private Date fechaAccionRealizadaPago;

	/**
	 * Formato N - 6.
	 */
	private Time horaAccionRealizadaPago;

	/**
	 * Indica si el aportante es una ESAP o un ministerio.
	 */
	private Boolean aportaESAP_Ministerio;
	
	/**
	 * Cantidad de días de mora para un pago tardio.
	 */
	private Integer diasDeMora;
	
	/**
	 * Lista de cotizantes que componen esta planilla.
	 */
	private List<Cotizante> listaCotizantes;
	
	/**
	 * Fecha de generación de la planilla.
	 */
	private Date fechaGeneracionPlanilla;

	/**
	 * This is the only constructor, so every Planilla gets its generation date at creation and
	 * there is no no-argument form. All other fields, including pk, listaCotizantes and the
	 * Boolean and Integer wrappers, start as null until their setters run.
	 */
	public Planilla(Date fechaGeneracionPlanilla) {
		// The caller's Date object is stored as the same reference, not copied. A later change to
		// that object through its setters shows up here too.
		this.fechaGeneracionPlanilla = fechaGeneracionPlanilla;
		// This seeds the action date from the generation date through FechasUtils.
		// setFechaAccionRealizada can overwrite it later, and then it no longer follows
		// fechaGeneracionPlanilla.
		this.fechaAccionRealizada = FechasUtils.getSqlDateButJustYearMonthDayGivenDate(fechaGeneracionPlanilla);
		// This seeds the action time from the same generation date, so date and time start as one
		// moment. They are two separate fields after this, and either setter can change one
		// without the other.
		this.horaAccionRealizada = FechasUtils.getTimeFromDate(fechaGeneracionPlanilla);
	}
	

	// INICIO DE LOS GETTER Y SETTER
	public String getNumeroPlanilla() {
		return numeroPlanilla;
	}

	/**
	 * This is kept as a String, so leading zeros in the ten-digit number survive. No length check
	 * is made here.
	 */
	public void setNumeroPlanilla(String numeroPlanilla) {
		this.numeroPlanilla = numeroPlanilla;
	}

	public TipoPlanilla getTipoPlanilla() {
		return tipoPlanilla;
	}

	public void setTipoPlanilla(TipoPlanilla tipoPlanilla) {
		this.tipoPlanilla = tipoPlanilla;
	}

	public String getAnoPension() {
		return anoPension;
	}

	/**
	 * The year is kept as text, and its four-digit form is not checked by this setter.
	 */
	public void setAnoPension(String anoPension) {
		this.anoPension = anoPension;
	}

	public String getMesPension() {
		return mesPension;
	}

	/**
	 * This stores the text as passed. The two-digit month form from the field comment is not
	 * enforced, so "3" and "03" are kept as different values.
	 */
	public void setMesPension(String mesPension) {
		this.mesPension = mesPension;
	}

	public String getAnoSalud() {
		return anoSalud;
	}

	/**
	 * An empty value is allowed when there is no Salud period. This setter does not check length
	 * or digits.
	 */
	public void setAnoSalud(String anoSalud) {
		this.anoSalud = anoSalud;
	}

	public String getMesSalud() {
		return mesSalud;
	}

	/**
	 * This stores the text as passed, with the same rule as mesPension: the two-digit form is not
	 * enforced here.
	 */
	public void setMesSalud(String mesSalud) {
		this.mesSalud = mesSalud;
	}

	public String getNumeroRadicacion() {
		return numeroRadicacion;
	}

	public void setNumeroRadicacion(String numeroRadicacion) {
		this.numeroRadicacion = numeroRadicacion;
	}

	public String getValorNomina() {
		return valorNomina;
	}

	/**
	 * The sum of the ingreso base is held as text. Nothing here adds up the cotizantes' values or
	 * checks the total against them.
	 */
	public void setValorNomina(String valorNomina) {
		this.valorNomina = valorNomina;
	}

	public String getIndicadorPago() {
		return indicadorPago;
	}

	public void setIndicadorPago(String indicadorPago) {
		this.indicadorPago = indicadorPago;
	}

	public Date getFechaPago() {
		return fechaPago;
	}

	public void setFechaPago(Date fechaPago) {
		this.fechaPago = fechaPago;
	}

	public String getCodigoARP() {
		return codigoARP;
	}

	public void setCodigoARP(String codigoARP) {
		this.codigoARP = codigoARP;
	}

	public String getCodigoCCF() {
		return codigoCCF;
	}

	public void setCodigoCCF(String codigoCCF) {
		this.codigoCCF = codigoCCF;
	}

	public String getNumeroTransaccion() {
		return numeroTransaccion;
	}

	public void setNumeroTransaccion(String numeroTransaccion) {
		this.numeroTransaccion = numeroTransaccion;
	}

	public Date getFechaDebito() {
		return fechaDebito;
	}

	public void setFechaDebito(Date fechaDebito) {
		this.fechaDebito = fechaDebito;
	}

	public Time getHoraDebito() {
		return horaDebito;
	}

	public void setHoraDebito(Time horaDebito) {
		this.horaDebito = horaDebito;
	}

	public String getCodigoEntidadBancaria() {
		return codigoEntidadBancaria;
	}

	public void setCodigoEntidadBancaria(String codigoEntidadBancaria) {
		this.codigoEntidadBancaria = codigoEntidadBancaria;
	}

	public String getClaseEntidadPago() {
		return claseEntidadPago;
	}

	public void setClaseEntidadPago(String claseEntidadPago) {
		this.claseEntidadPago = claseEntidadPago;
	}

	public EstadoPlanilla getEstado() {
		return estado;
	}

	/**
	 * Any EstadoPlanilla value can be set at any time. No order between Radicada, Liquidada,
	 * Aprobada and the other states is checked here.
	 */
	public void setEstado(EstadoPlanilla estado) {
		this.estado = estado;
	}

	public Date getFechaPagoPlanillaAsociada() {
		return fechaPagoPlanillaAsociada;
	}

	public void setFechaPagoPlanillaAsociada(Date fechaPagoPlanillaAsociada) {
		this.fechaPagoPlanillaAsociada = fechaPagoPlanillaAsociada;
	}

	public Date getFechaVencimiento() {
		return fechaVencimiento;
	}

	/**
	 * This is stored as given. No ordering against fechaPago or fechaVencimientoNextDay is checked
	 * here.
	 */
	public void setFechaVencimiento(Date fechaVencimiento) {
		this.fechaVencimiento = fechaVencimiento;
	}

	public Date getFechaVencimientoNextDay() {
		return fechaVencimientoNextDay;
	}

	/**
	 * This is stored as given. Nothing here checks that it falls after fechaVencimiento.
	 */
	public void setFechaVencimientoNextDay(Date fechaVencimientoNextDay) {
		this.fechaVencimientoNextDay = fechaVencimientoNextDay;
	}

	public String getPin() {
		return pin;
	}

	public void setPin(String pin) {
		this.pin = pin;
	}

	public Integer getNumeroCotizantes() {
		return numeroCotizantes;
	}

	/**
	 * This is held apart from listaCotizantes. Nothing in this class counts the list or checks
	 * that this number matches its size.
	 */
	public void setNumeroCotizantes(Integer numeroCotizantes) {
		this.numeroCotizantes = numeroCotizantes;
	}

	public String getNroPlanillaAsociada() {
		return nroPlanillaAsociada;
	}

	public void setNroPlanillaAsociada(String nroPlanillaAsociada) {
		this.nroPlanillaAsociada = nroPlanillaAsociada;
	}

	public String getPlanillaAsociadaAnoPension() {
		return planillaAsociadaAnoPension;
	}

	public void setPlanillaAsociadaAnoPension(String planillaAsociadaAnoPension) {
		this.planillaAsociadaAnoPension = planillaAsociadaAnoPension;
	}

	public String getPlanillaAsociadaMesPension() {
		return planillaAsociadaMesPension;
	}

	public void setPlanillaAsociadaMesPension(String planillaAsociadaMesPension) {
		this.planillaAsociadaMesPension = planillaAsociadaMesPension;
	}

	public String getPlanillaAsociadaAnoSalud() {
		return planillaAsociadaAnoSalud;
	}

	public void setPlanillaAsociadaAnoSalud(String planillaAsociadaAnoSalud) {
		this.planillaAsociadaAnoSalud = planillaAsociadaAnoSalud;
	}

	public String getPlanillaAsociadaMesSalud() {
		return planillaAsociadaMesSalud;
	}

	public void setPlanillaAsociadaMesSalud(String planillaAsociadaMesSalud) {
		this.planillaAsociadaMesSalud = planillaAsociadaMesSalud;
	}

	public TipoIdentificacion getTipoIdentificacionAportante() {
		return tipoIdentificacionAportante;
	}

	public void setTipoIdentificacionAportante(TipoIdentificacion tipoIdentificacionAportante) {
		this.tipoIdentificacionAportante = tipoIdentificacionAportante;
	}

	public String getNroIdentificacionAportante() {
		return nroIdentificacionAportante;
	}

	public void setNroIdentificacionAportante(String nroIdentificacionAportante) {
		this.nroIdentificacionAportante = nroIdentificacionAportante;
	}

	public String getDigitoVerificacionAportante() {
		return digitoVerificacionAportante;
	}

	public void setDigitoVerificacionAportante(String digitoVerificacionAportante) {
		this.digitoVerificacionAportante = digitoVerificacionAportante;
	}

	public String getCodigoSucursal() {
		return codigoSucursal;
	}

	public void setCodigoSucursal(String codigoSucursal) {
		this.codigoSucursal = codigoSucursal;
	}

	public String getNombreSucursal() {
		return nombreSucursal;
	}

	public void setNombreSucursal(String nombreSucursal) {
		this.nombreSucursal = nombreSucursal;
	}

	public String getCodigoSucursalAlterno() {
		return codigoSucursalAlterno;
	}

	public void setCodigoSucursalAlterno(String codigoSucursalAlterno) {
		this.codigoSucursalAlterno = codigoSucursalAlterno;
	}

	public String getCodigoCentroTrabajo() {
		return codigoCentroTrabajo;
	}

	public void setCodigoCentroTrabajo(String codigoCentroTrabajo) {
		this.codigoCentroTrabajo = codigoCentroTrabajo;
	}

	public String getRazonSocial() {
		return razonSocial;
	}

	public void setRazonSocial(String razonSocial) {
		this.razonSocial = razonSocial;
	}

	public FormaPresentacion getFormaPresentacion() {
		return formaPresentacion;
	}

	public void setFormaPresentacion(FormaPresentacion formaPresentacion) {
		this.formaPresentacion = formaPresentacion;
	}

	public TipoPersona getTipoPersona() {
		return tipoPersona;
	}

	public void setTipoPersona(TipoPersona tipoPersona) {
		this.tipoPersona = tipoPersona;
	}

	public TipoEntidad getTipoEntidad() {
		return tipoEntidad;
	}

	public void setTipoEntidad(TipoEntidad tipoEntidad) {
		this.tipoEntidad = tipoEntidad;
	}

	public TipoAportante getTipoAportante() {
		return tipoAportante;
	}

	public void setTipoAportante(TipoAportante tipoAportante) {
		this.tipoAportante = tipoAportante;
	}

	public ClaseAportante getClaseAportante() {
		return claseAportante;
	}

	public void setClaseAportante(ClaseAportante claseAportante) {
		this.claseAportante = claseAportante;
	}

	public String getDireccionCorrespondencia() {
		return direccionCorrespondencia;
	}

	public void setDireccionCorrespondencia(String direccionCorrespondencia) {
		this.direccionCorrespondencia = direccionCorrespondencia;
	}

	public Integer getCodigoDepartamento() {
		return codigoDepartamento;
	}

	/**
	 * The value is held as an Integer, so a code written with a leading zero loses it. For
	 * example, "05" is stored as 5, and padding it back to width is left to whoever writes it out.
	 */
	public void setCodigoDepartamento(Integer codigoDepartamento) {
		this.codigoDepartamento = codigoDepartamento;
	}

	public Integer getCodigoMunicipio() {
		return codigoMunicipio;
	}

	/**
	 * This works the same way as codigoDepartamento: the Integer keeps no leading zeros.
	 */
	public void setCodigoMunicipio(Integer codigoMunicipio) {
		this.codigoMunicipio = codigoMunicipio;
	}

	public Integer getCodigoDepartamentoICBF() {
		return codigoDepartamentoICBF;
	}

	/**
	 * This works the same way as codigoDepartamento: the Integer keeps no leading zeros.
	 */
	public void setCodigoDepartamentoICBF(Integer codigoDepartamentoICBF) {
		this.codigoDepartamentoICBF = codigoDepartamentoICBF;
	}

	
	public String getCodigoActividadEconomica() {
		return codigoActividadEconomica;
	}

	public void setCodigoActividadEconomica(String codigoActividadEconomica) {
		this.codigoActividadEconomica = codigoActividadEconomica;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getTelefono() {
		return telefono;
	}

	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getBeneficiado1429CCF() {
		return beneficiado1429CCF;
	}

	/**
	 * The parameter name differs only in case from the field, which is why the assignment needs no
	 * "this.".
	 */
	public void setBeneficiado1429CCF(String beneficiado1429ccf) {
		beneficiado1429CCF = beneficiado1429ccf;
	}

	public String getExoneradoSaludParafiscales() {
		return exoneradoSaludParafiscales;
	}

	public void setExoneradoSaludParafiscales(String exoneradoSaludParafiscales) {
		this.exoneradoSaludParafiscales = exoneradoSaludParafiscales;
	}

	public Date getFechaFinActividades() {
		return fechaFinActividades;
	}

	public void setFechaFinActividades(Date fechaFinActividades) {
		this.fechaFinActividades = fechaFinActividades;
	}

	public Date getFechaConcordato() {
		return fechaConcordato;
	}

	public void setFechaConcordato(Date fechaConcordato) {
		this.fechaConcordato = fechaConcordato;
	}

	public TipoAccion getTipoAccion() {
		return tipoAccion;
	}

	public void setTipoAccion(TipoAccion tipoAccion) {
		this.tipoAccion = tipoAccion;
	}

	public TipoIdentificacion getTipoIdentificacionRepresentanteLegal() {
		return tipoIdentificacionRepresentanteLegal;
	}

	public void setTipoIdentificacionRepresentanteLegal(TipoIdentificacion tipoIdentificacionRepresentanteLegal) {
		this.tipoIdentificacionRepresentanteLegal = tipoIdentificacionRepresentanteLegal;
	}

	public String getNroIdentificacionRepresentanteLegal() {
		return nroIdentificacionRepresentanteLegal;
	}

	public void setNroIdentificacionRepresentanteLegal(String nroIdentificacionRepresentanteLegal) {
		this.nroIdentificacionRepresentanteLegal = nroIdentificacionRepresentanteLegal;
	}

	public String getDigitoVerificacionRepresentanteLegal() {
		return digitoVerificacionRepresentanteLegal;
	}

	public void setDigitoVerificacionRepresentanteLegal(String digitoVerificacionRepresentanteLegal) {
		this.digitoVerificacionRepresentanteLegal = digitoVerificacionRepresentanteLegal;
	}

	public String getPrimerApellidoRepresentanteLegal() {
		return primerApellidoRepresentanteLegal;
	}

	public void setPrimerApellidoRepresentanteLegal(String primerApellidoRepresentanteLegal) {
		this.primerApellidoRepresentanteLegal = primerApellidoRepresentanteLegal;
	}

	public String getSegundoApellidoRepresentanteLegal() {
		return segundoApellidoRepresentanteLegal;
	}

	public void setSegundoApellidoRepresentanteLegal(String segundoApellidoRepresentanteLegal) {
		this.segundoApellidoRepresentanteLegal = segundoApellidoRepresentanteLegal;
	}

	public String getPrimerNombreRepresentanteLegal() {
		return primerNombreRepresentanteLegal;
	}

	public void setPrimerNombreRepresentanteLegal(String primerNombreRepresentanteLegal) {
		this.primerNombreRepresentanteLegal = primerNombreRepresentanteLegal;
	}

	public String getSegundoNombreRepresentanteLegal() {
		return segundoNombreRepresentanteLegal;
	}

	public void setSegundoNombreRepresentanteLegal(String segundoNombreRepresentanteLegal) {
		this.segundoNombreRepresentanteLegal = segundoNombreRepresentanteLegal;
	}

	public String getAccionRealizada() {
		return accionRealizada;
	}

	public void setAccionRealizada(String accionRealizada) {
		this.accionRealizada = accionRealizada;
	}

	public String getUsuarioAccion() {
		return usuarioAccion;
	}

	public void setUsuarioAccion(String usuarioAccion) {
		this.usuarioAccion = usuarioAccion;
	}

	public Date getFechaAccionRealizada() {
		return fechaAccionRealizada;
	}

	/**
	 * This replaces the date seeded by the constructor. horaAccionRealizada is left as it was.
	 */
	public void setFechaAccionRealizada(Date fechaAccionRealizada) {
		this.fechaAccionRealizada = fechaAccionRealizada;
	}

	public Time getHoraAccionRealizada() {
		return horaAccionRealizada;
	}

	/**
	 * This replaces the time seeded by the constructor. fechaAccionRealizada is left as it was.
	 */
	public void setHoraAccionRealizada(Time horaAccionRealizada) {
		this.horaAccionRealizada = horaAccionRealizada;
	}

	public String getAccionRealizadaPago() {
		return accionRealizadaPago;
	}

	public void setAccionRealizadaPago(String accionRealizadaPago) {
		this.accionRealizadaPago = accionRealizadaPago;
	}

	public String getUsuarioAccionPago() {
		return usuarioAccionPago;
	}

	public void setUsuarioAccionPago(String usuarioAccionPago) {
		this.usuarioAccionPago = usuarioAccionPago;
	}

	public Date getFechaAccionRealizadaPago() {
		return fechaAccionRealizadaPago;
	}

	/**
	 * Unlike fechaAccionRealizada, this payment-action date is not seeded by the constructor and
	 * stays null until set.
	 */
	public void setFechaAccionRealizadaPago(Date fechaAccionRealizadaPago) {
		this.fechaAccionRealizadaPago = fechaAccionRealizadaPago;
	}

	public Time getHoraAccionRealizadaPago() {
		return horaAccionRealizadaPago;
	}

	/**
	 * This stays null until set. The constructor seeds only the non-payment action time.
	 */
	public void setHoraAccionRealizadaPago(Time horaAccionRealizadaPago) {
		this.horaAccionRealizadaPago = horaAccionRealizadaPago;
	}

	/**
	 * This returns the stored list itself, so changes a caller makes to it change this planilla's
	 * cotizantes. It is null if setListaCotizantes was never called.
	 */
	public List<Cotizante> getListaCotizantes() {
		return listaCotizantes;
	}

	/**
	 * The list is stored as the same reference the caller passes. numeroCotizantes is not updated
	 * from it, so the two can disagree unless the caller keeps them in step.
	 */
	public void setListaCotizantes(List<Cotizante> listaCotizantes) {
		this.listaCotizantes = listaCotizantes;
	}

	public Integer getPk() {
		return pk;
	}

	/**
	 * This is null for a planilla that has not been given a key. The constructor never assigns it.
	 */
	public void setPk(Integer pk) {
		this.pk = pk;
	}

	/**
	 * This returns a Boolean, which stays null until the setter runs. Unboxing it into a boolean
	 * before it is set throws a NullPointerException.
	 */
	public Boolean getAportaESAP_Ministerio() {
		return aportaESAP_Ministerio;
	}

	public void setAportaESAP_Ministerio(Boolean aportaESAP_Ministerio) {
		this.aportaESAP_Ministerio = aportaESAP_Ministerio;
	}


	/**
	 * This stays null until set. Nothing here computes it from fechaVencimiento or fechaPago, so
	 * callers that need it must set it.
	 */
	public Integer getDiasDeMora() {
		return diasDeMora;
	}


	public void setDiasDeMora(Integer diasDeMora) {
		this.diasDeMora = diasDeMora;
	}


	/**
	 * There is no setter for this field, so the value passed to the constructor stays fixed for
	 * the life of the object.
	 */
	public Date getFechaGeneracionPlanilla() {
		return fechaGeneracionPlanilla;
	}

}
