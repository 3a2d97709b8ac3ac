/*
 * Checks the totals and header counts of contribution planillas against sums rebuilt from their
 * detail lines, and collects each mismatch as an ErrorTO. Each validar method walks the detail
 * records and adds up amounts per administrator code or per subsystem. For LineaRegistroTipo2
 * detail, lines marked 'C' or blank are kept apart from the rest. It then works out a due date and
 * days of delay through Utilidades and compares the sums with the header or totals records, either
 * itself or through the static ValidadorTotales checks, which receive this instance. Findings go
 * through the registrarErrores overloads, which stamp each one with the validation id and an
 * output-structure mapping before appending it. Most validar methods replace listaErrores when
 * they start, so a caller should read getListaErrores after each call.
 */
package net.dordelix.validaciones.validador;

import com.jtccia.arboldesiciones.interssi.CargadorArboles;
import com.jtccia.arboldesiciones.pojos.ValidacionDecreto923;
import com.jtccia.util.ParametrosInterssi;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.dordelix.validaciones.entidad.HomologacionEstructuraArchivosSalida;
import net.dordelix.validaciones.estructura.Linea;
import net.dordelix.validaciones.estructura.LineaRegistro;
import net.dordelix.validaciones.estructura.LineaRegistroTipo0Adres;
import net.dordelix.validaciones.estructura.LineaRegistroTipo1;
import net.dordelix.validaciones.estructura.LineaRegistroTipo10;
import net.dordelix.validaciones.estructura.LineaRegistroTipo11;
import net.dordelix.validaciones.estructura.LineaRegistroTipo12;
import net.dordelix.validaciones.estructura.LineaRegistroTipo2;
import net.dordelix.validaciones.estructura.LineaRegistroTipo3;
import net.dordelix.validaciones.estructura.LineaRegistroTipo31;
import net.dordelix.validaciones.estructura.LineaRegistroTipo36;
import net.dordelix.validaciones.estructura.LineaRegistroTipo39;
import net.dordelix.validaciones.estructura.LineaRegistroTipo4;
import net.dordelix.validaciones.estructura.LineaRegistroTipo4Adres;
import net.dordelix.validaciones.estructura.LineaRegistroTipo5;
import net.dordelix.validaciones.estructura.LineaRegistroTipo6;
import net.dordelix.validaciones.estructura.LineaRegistroTipo7;
import net.dordelix.validaciones.estructura.LineaRegistroTipo8;
import net.dordelix.validaciones.estructura.LineaRegistroTipo9;
import net.dordelix.validaciones.estructura.LineaTotales;
import net.dordelix.validaciones.estructura.pensionado.LineaRegistroTipo1Pensionado;
import net.dordelix.validaciones.estructura.pensionado.LineaRegistroTipo2Pensionado;
import net.dordelix.validaciones.general.CodigoError;
import net.dordelix.validaciones.general.Constantes;
import net.dordelix.validaciones.general.TipoArchivo;
import net.dordelix.validaciones.general.Utilidades;
import net.dordelix.validaciones.helper.ConfiguracionesHelper;
import net.dordelix.validaciones.to.DiferenciasMINPSTO;
import net.dordelix.validaciones.to.ErrorTO;
import net.dordelix.validaciones.to.PlanillaAdresTO;
import net.dordelix.validaciones.to.TotalesTO;
import net.dordelix.validaciones.to.ValidacionErrorTO;
import net.dordelix.validaciones.to.ValidacionTO;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * Abstract, though every method here has a body; subclasses inherit the protected state below and
 * can read it directly.
 */
public abstract class Validador {
		
	/**
	 * Supplies the id copied into each ErrorTO; if it is still null when the first error is
	 * recorded, it is created with id 0 and that object is kept for every later error.
	 */
	protected ValidacionTO validacionTO;
	/**
	 * Target of the registrarErrores overloads; replaced with a new empty list at the start of
	 * every validar method except validarRegistro0Y4Adres, which appends to it.
	 */
	protected List<ErrorTO> listaErrores = new ArrayList<ErrorTO>();
	/**
	 * Filled only by registrarErroresEncabezado and never reset by the methods here, so header
	 * findings accumulate across validar calls on the same instance.
	 */
	protected List<ErrorTO> listaErroresEncabezado = new ArrayList<ErrorTO>();
	protected DiferenciasMINPSTO diferenciasMinps;
	/**
	 * Assigned as fields only by validarTotales and validarTotalesPensionados; the MINPS and ADRES
	 * methods compute local copies, so after those calls these keep whatever an earlier call or
	 * setter left.
	 */
	protected long diasMora;
	protected LocalDate fechaVencimiento;
	/**
	 * Taken from the header by validarTotales and validarTotalesPensionados, and used there to
	 * choose which totals comparison runs.
	 */
	protected TipoArchivo tipoArchivo;
		
	/**
	 * Registra error para la validacion
	 * @param pCodError
	 * @param pIdentificadorCampo
	 * @param valorEncontrado
	 * @param linea
	 * @param pLstValores
	 */
	public void registrarErrores(CodigoError pCodError, String pIdentificadorCampo, String valorEncontrado, Linea linea, String... pLstValores){
		ErrorTO errores = new ErrorTO();
		// Each expected value is split on commas, so a call passing "A,B" yields the two options A
		// and B; null entries are skipped.
		List<String> lstOpcionesPosibles = new ArrayList<>();		
		
		// Any exception inside, for example a null linea failing at getIndiceLinea, is only
		// printed, and the error is not recorded; the caller gets no signal.
		try{			
			
			//Valores esperados
			if(pLstValores!=null && pLstValores.length>0){
				for(String valor : pLstValores){
					if(valor!=null){
						String[] items = valor.split(",");
						lstOpcionesPosibles.addAll(Arrays.asList(items));
					}
				}
			}
			
			// Lazy default: errors recorded before a ValidacionTO is assigned carry id 0, and
			// later errors reuse that same object unless validacionTO is replaced.
			if(validacionTO==null){
				validacionTO = new ValidacionTO();
				validacionTO.setIdValidacion(0);
			}
			
			//Se arma el objeto para realizar la insercion
			errores.setIdValidacion(validacionTO.getIdValidacion());
			errores.setError(pCodError);
			errores.setLstValoresEsperados(lstOpcionesPosibles);
			errores.setIdCampo(pIdentificadorCampo);			
			errores.setValorEncontrado(valorEncontrado);
			errores.setLinea(linea);
			// The index and the consecutive number both come from getIndiceLinea.
			errores.setIndiceLinea(linea.getIndiceLinea());
			errores.setConsecutivoLinea(linea.getIndiceLinea());
			// An error counts as correctable only when exactly one expected value remains: "C"
			// gives true, "1,2" split into two options gives false, and no values at all gives
			// false.
			errores.setCorregible(lstOpcionesPosibles.size()==1);
			// Must run after setIdCampo, because the mapping key is built from the field id.
			this.getHomologacion(errores,linea);
			listaErrores.add(errores);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Registra error con detalle para la validacion
	 * @param pCodError
	 * @param detalle
	 * @param linea
	 */
	public void registrarErrores(CodigoError pCodError, String detalle, Linea linea){
		// Detail-only form: no field id, expected values or consecutive number are set, corregible
		// is not touched, and the found value is an empty string.
		ErrorTO errores = new ErrorTO();
		
		try{
			
			if(validacionTO==null){
				validacionTO = new ValidacionTO();
				validacionTO.setIdValidacion(0);
			}
			
			//Se arma el objeto para realizar la insercion
			errores.setIdValidacion(validacionTO.getIdValidacion());
			errores.setError(pCodError);
			errores.setDetalleError(detalle);
			errores.setLinea(linea);
			errores.setIndiceLinea(linea.getIndiceLinea());
			errores.setValorEncontrado("");
			this.getHomologacion(errores,linea);
			listaErrores.add(errores);
		} catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Registra error con detalle y valores esperados
	 * @param pCodError
	 * @param pDetalle
	 * @param pIdentificadorCampo
	 * @param valorEncontrado
	 * @param linea
	 * @param pLstValores
	 */
	public void registrarErrores(CodigoError pCodError, String pDetalle, String pIdentificadorCampo, String valorEncontrado, Linea linea, String... pLstValores){
		ErrorTO errores = new ErrorTO();
		List<String> lstOpcionesPosibles = new ArrayList<>();
		
		try{
			// Unlike the first overload, each value is kept whole, so "1,2" stays a single option
			// and the error is marked correctable.
			if(pLstValores!=null && pLstValores.length>0){
				for(String valor : pLstValores){
					if(valor!=null){
						lstOpcionesPosibles.add(valor);
					}
				}
			}
			
			if(validacionTO==null){
				validacionTO = new ValidacionTO();
				validacionTO.setIdValidacion(0);
			}
			
			errores.setIdValidacion(validacionTO.getIdValidacion());
			errores.setDetalleError(pDetalle);
			errores.setError(pCodError);
			errores.setLstValoresEsperados(lstOpcionesPosibles);
			errores.setIdCampo(pIdentificadorCampo);			
			errores.setValorEncontrado(valorEncontrado);
			errores.setLinea(linea);
			errores.setIndiceLinea(linea.getIndiceLinea());
			errores.setConsecutivoLinea(linea.getIndiceLinea());
			errores.setCorregible(lstOpcionesPosibles.size()==1);
			this.getHomologacion(errores,linea);
			listaErrores.add(errores);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Registra error del encabezado
	 * @param pCodError
	 * @param pDetalle
	 * @param pIdentificadorCampo
	 * @param valorEncontrado
	 * @param linea
	 * @param pLstValores
	 */
	public void registrarErroresEncabezado(CodigoError pCodError, String pDetalle, String pIdentificadorCampo, String valorEncontrado, Linea linea, String... pLstValores){
		// Built exactly like the third registrarErrores overload, but stored in
		// listaErroresEncabezado, which none of the validar methods clear.
		ErrorTO errores = new ErrorTO();
		List<String> lstOpcionesPosibles = new ArrayList<>();
		
		try{
			if(pLstValores!=null && pLstValores.length>0){
				for(String valor : pLstValores){
					if(valor!=null){
						lstOpcionesPosibles.add(valor);
					}
				}
			}
			
			if(validacionTO==null){
				validacionTO = new ValidacionTO();
				validacionTO.setIdValidacion(0);
			}
						
			errores.setIdValidacion(validacionTO.getIdValidacion());
			errores.setDetalleError(pDetalle);
			errores.setError(pCodError);
			errores.setLstValoresEsperados(lstOpcionesPosibles);
			errores.setIdCampo(pIdentificadorCampo);			
			errores.setValorEncontrado(valorEncontrado);
			errores.setLinea(linea);
			errores.setIndiceLinea(linea.getIndiceLinea());
			errores.setConsecutivoLinea(linea.getIndiceLinea());
			errores.setCorregible(lstOpcionesPosibles.size()==1);
			this.getHomologacion(errores,linea);
			listaErroresEncabezado.add(errores);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Obtiene homologacion de la estructura de salida para el error
	 * @param errores
	 * @param linea
	 */
	private void getHomologacion(ErrorTO errores, Linea linea) {
		
		// When the line has no file type, no mapping is attached at all.
		if(linea.getTipoArchivo()!=null) {
			// The key is the field id followed by the file type code; for example, field "1-19"
			// with code K gives "1-19K".
			String key = new StringBuilder(String.valueOf(errores.getIdCampo())).append(linea.getTipoArchivo().getCodigo()).toString();
			HomologacionEstructuraArchivosSalida homologacion = ConfiguracionesHelper.getMapaEstructuraSalida().get(key);
			
			// Falls back to the same field id under the TOTALES code; if that entry is also
			// absent, null is stored.
			if(homologacion == null) {
				homologacion = ConfiguracionesHelper.getMapaEstructuraSalida().get(new StringBuilder(String.valueOf(errores.getIdCampo())).append(TipoArchivo.TOTALES.getCodigo()).toString());
			}
			errores.setMologacionEstructuraSalida(homologacion);
		}
		
	}

	/**
	 * Validaciopn  de totales minps
	 * @param encabezado
	 * @param totales
	 * @param lstLineas
	 */
	public void validarTotalesMinps(LineaRegistroTipo1 encabezado, TotalesTO totales, List<LineaRegistroTipo2> lstLineas){
		
		// Starts a fresh list, so errors recorded by earlier calls on this instance are no longer
		// returned by getListaErrores.
		listaErrores = new ArrayList<ErrorTO>();
		// Used only by the final validarTotalesPlanilla call below.
		boolean planillaN = encabezado.getTipoPlanilla().equals("N");
		HashSet<String> lstEmpleados = new HashSet<>();
		// One map serves every subsystem, keyed by AFP, EPS, CCF and ARL codes plus the fixed keys
		// SENA, ICBF, ESAP and MINEDU. mapTotales takes lines marked 'C' or blank, and mapTotalesA
		// takes any other mark, such as 'A'.
		HashMap<String, LineaTotales> mapTotales = new HashMap<>();
		HashMap<String, LineaTotales> mapTotalesA = new HashMap<>();
		LineaRegistroTipo12 lineaTotalPlanilla = new LineaRegistroTipo12();
		LineaRegistroTipo12 lineaTotalPlanillaA = new LineaRegistroTipo12();
		boolean cotizante57 = false;
		
		try{						
			
			for(LineaRegistroTipo2 l : lstLineas){
			if (l.getTipoCotizante() != 40) {
					// Distinct cotizantes are keyed by document type followed by number; lines of
					// type 40 stay out of this set.
					lstEmpleados.add(new StringBuilder(String.valueOf(l.getTipoDocumento())).append(l.getNumeroDocumento()).toString());
				}
				// A single line of type 57 is enough to make esPeriodoAnticipado true for the
				// whole planilla.
				cotizante57 = cotizante57 || l.getTipoCotizante() == 57;
				//No existe A
				if(l.getCorrecciones()=='C' || l.getCorrecciones()==' '){
					// Each line feeds all eight accumulators. Pension, health, cajas and riesgos
					// skip the line when its aporta flag is off, while SENA, ICBF, ESAP and MEN
					// always add to their entries.
					this.addTotalesPension(mapTotales, l, lineaTotalPlanilla);
					this.addTotalesSalud(mapTotales, l, lineaTotalPlanilla);
					this.addTotalesCajas(mapTotales, l, lineaTotalPlanilla);
					this.addTotalesRiesgos(mapTotales,l, lineaTotalPlanilla);
					this.addTotalesSena(mapTotales, l, lineaTotalPlanilla);
					this.addTotalesIcbf(mapTotales, l, lineaTotalPlanilla);
					this.addTotalesEsap(mapTotales, l, lineaTotalPlanilla);
					this.addTotalesMen(mapTotales, l, lineaTotalPlanilla);
				}
				//existe A
				else{
					this.addTotalesPension(mapTotalesA, l, lineaTotalPlanillaA);
					this.addTotalesSalud(mapTotalesA, l, lineaTotalPlanillaA);
					this.addTotalesCajas(mapTotalesA, l, lineaTotalPlanillaA);
					this.addTotalesRiesgos(mapTotalesA,l, lineaTotalPlanillaA);
					this.addTotalesSena(mapTotalesA, l, lineaTotalPlanillaA);
					this.addTotalesIcbf(mapTotalesA, l, lineaTotalPlanillaA);						
					this.addTotalesEsap(mapTotalesA, l, lineaTotalPlanillaA);
					this.addTotalesMen(mapTotalesA, l, lineaTotalPlanillaA);					
				}
				
				//Si es una planilla N y es el ultimo registro
				if(encabezado.getTipoPlanilla().equals("N") && l.getConsecutivo()==lstLineas.size()){
					if(l.getCorrecciones()!='C'){
						registrarErrores(CodigoError.PLANILLA_N_01, "2-22", l.getCorrecciones()+"",  l, "C");
					}
				}
			}
		
			//Para transformar formato de fecha vencimiento y fecha pago del encabezado
			YearMonth periodoSalud = YearMonth.of(encabezado.getAnnoPeriodoSalud(), encabezado.getMesPeriodoSalud());
			// Either a type 57 line or aplicaIndependienteConMesVencido on the two periods
			// switches the due-date calculation to its anticipated variant.
			YearMonth periodoPension = YearMonth.of(encabezado.getAnnoPeriodoNOSalud(), encabezado.getMesPeriodoNOSalud());
			boolean esPeriodoAnticipado = cotizante57 || Utilidades.aplicaIndependienteConMesVencido(periodoSalud, periodoPension);
			// The due date depends on the aportante document, the health period and the aportante
			// class; days of delay are then measured from it to the header payment date.
			LocalDate fechaVencimiento = Utilidades.obtenerFechaVencimiento(encabezado.getNumeroDocumento(), encabezado.getAnnoPeriodoSalud(), encabezado.getMesPeriodoSalud(), encabezado.getRegistroAportante().getClase()+"", esPeriodoAnticipado);
			long diasMora = Utilidades.obtenerDiasMora(fechaVencimiento, encabezado.getFechaPago());
			LineaRegistroTipo12 lineaRegistroTipo12= new LineaRegistroTipo12();
			// Expected counts for the planilla record are the distinct non-40 cotizantes and the
			// number of type 40 lines not marked 'A'. The second figure counts lines, not distinct
			// people.
			lineaRegistroTipo12.setNumeroAFiliados(lstEmpleados.size());
			lineaRegistroTipo12.setNumeroAfiliadosUPC((int) lstLineas.stream().filter(l -> l.getTipoCotizante() == 40 && l.getCorrecciones() != 'A').count());

					
			//se comparan los datos de los totales
			/**
			 * Datos de totales tipo 2
			 */
			ValidadorTotales.validarTotalesPensionMinps(mapTotales, mapTotalesA,totales, fechaVencimiento, diasMora, this, encabezado.getFechaPago(), encabezado.noValidaInteresesPlanilla(),lineaRegistroTipo12);
			ValidadorTotales.validarTotalesSaludMinps(mapTotales,mapTotalesA, totales, fechaVencimiento, diasMora, this, encabezado.getFechaPago(), encabezado.noValidaInteresesPlanilla(),lineaRegistroTipo12);
			ValidadorTotales.validarTotalesRiesgosMinps(mapTotales,mapTotalesA, totales, fechaVencimiento, diasMora, this, encabezado,lineaRegistroTipo12);
			ValidadorTotales.validarTotalesCajasMinps(mapTotales,mapTotalesA, totales, fechaVencimiento, diasMora, this, encabezado.getFechaPago(), encabezado.noValidaInteresesPlanilla(),lineaRegistroTipo12);
			ValidadorTotales.validarTotalesSenaMinps(mapTotales,mapTotalesA, totales, fechaVencimiento, diasMora, this, encabezado,lineaRegistroTipo12);
			ValidadorTotales.validarTotalesIcbfMinps(mapTotales,mapTotalesA, totales, fechaVencimiento, diasMora, this, encabezado,lineaRegistroTipo12);
			ValidadorTotales.validarTotalesEsapMinps(mapTotales,mapTotalesA, totales, fechaVencimiento, diasMora, this, encabezado,lineaRegistroTipo12);
			ValidadorTotales.validarTotalesMinMinps(mapTotales,mapTotalesA, totales, fechaVencimiento, diasMora, this, encabezado,lineaRegistroTipo12);
			/**
			 * Datos tipo 12 (comparar contra encabezado 3-7)
			 */
			ValidadorTotales.validarTotalesPlanilla(lineaRegistroTipo12,totales, planillaN, this);							
					
			
			//Validacion del numero total de afilidados
		if(lstEmpleados.size()!=encabezado.getNumeroEmpleados()  && !TipoArchivo.ESAP.equals(encabezado.getTipoArchivo())  && !TipoArchivo.MEN.equals(encabezado.getTipoArchivo()) ){
				// ESAP and MEN files skip this count. For the others, a header count of 12 against
				// 11 distinct non-40 cotizantes reports found "12" and expected "11".
				registrarErrores(CodigoError.NUMERO_EMPLEADOS_1, "1-19", encabezado.getNumeroEmpleados()+"", encabezado, lstEmpleados.size()+"");
			}
		

			//Validacion para planilla asistida
			validarModalidadPlanilla(encabezado, lstLineas);
			
		}catch(Exception e){
			// Any exception ends the remaining checks and is recorded against the header on field
			// "2-5" with the exception's cause as detail; a missing cause reads "null".
			registrarErrores(CodigoError.ERROR_PROCESANDO_ARCHIVO, e.getCause()+"", "2-5", "", encabezado, "");
			e.printStackTrace();
		}
	}

	/**
	 * Metodo para validar el tipo 0 y 4
	 * @param encabezadoAdres
	 * @param planillasAdres
	 * @param totalAdres
	 */
	public void validarRegistro0Y4Adres(LineaRegistroTipo0Adres encabezadoAdres, List<PlanillaAdresTO> planillasAdres, LineaRegistroTipo4Adres totalAdres)
	{
		
		// Does not reset listaErrores, so its findings are appended to whatever earlier calls
		// left.
		try {
			boolean cotizante57 = false;
			
			//Se valida el total de planillas
			if (encabezadoAdres.getTotalPlanillas() != planillasAdres.size()) {
				// The header total and the type 4 paid-planilla count are both checked against the
				// number of planillas received; the detail "0" or "4" tells which record
				// disagreed.
				registrarErrores(CodigoError.TOTALES_NUMERO_PLANILLAS_01, "0", "40-1",
						new StringBuilder(String.valueOf(encabezadoAdres.getTotalPlanillas())).toString(), encabezadoAdres,
						new StringBuilder(String.valueOf(planillasAdres.size())).toString());
			}

			//Se valida el total de planillas pagas
			if (totalAdres.getNumeroPlanillasPagas() != planillasAdres.size()) {
				registrarErrores(CodigoError.TOTALES_NUMERO_PLANILLAS_01, "4", "40-1",
						new StringBuilder(String.valueOf(totalAdres.getNumeroPlanillasPagas())).toString(), totalAdres,
						new StringBuilder(String.valueOf(planillasAdres.size())).toString());
			}

			// These carry over between planillas because only the branches below overwrite them. A
			// planilla with neither detail list therefore reuses the previous planilla's document,
			// period, class and payment date, with zero amounts.
			String numeroDocumento = "";
			String claseAportante = "";
			LocalDate fechaPago = null;
			long totalCotizacion = 0;
			long totalUPC = 0;
			long moraCotizacion = 0;
			long moraCotizacionUPC = 0;
			long cotizacion;
			long upc;
			long diasMora;
			LocalDate fechaVencimiento;
			int annoSalud = 0;
			int mesSalud = 0;

			// Interest is computed per planilla with its own due date and payment date, and then
			// summed. cotizacion, upc and cotizante57 restart for each planilla.
			for (PlanillaAdresTO planillas : planillasAdres) {

				cotizacion = 0;
				upc = 0;
				cotizante57 = false;
				
				//obtenemos los datos de afiliados activos
				if (planillas.getLstDetalleActivos() != null) {
										
					// For active detail, the document, health period, class and payment date come
					// from the active header, and type 57 lines set the anticipated flag for this
					// planilla only.
					numeroDocumento = planillas.getEncabezadoActivos().getNumeroDocumento();
					annoSalud = planillas.getEncabezadoActivos().getAnnoPeriodoSalud();
					
					mesSalud = planillas.getEncabezadoActivos().getMesPeriodoSalud();
					claseAportante = planillas.getEncabezadoActivos().getRegistroAportante().getClase() + "";
					fechaPago = planillas.getEncabezadoActivos().getFechaPago();
					for (LineaRegistroTipo2 l : planillas.getLstDetalleActivos()) {
						cotizacion = cotizacion + l.getCotizacionObligatoriaEps();
						upc = upc + l.getValorUPCAdicional();
						cotizante57 = cotizante57 || l.getTipoCotizante() == 57;
					}

				}

				//obtenemos los datos de los pensionados
				if (planillas.getLstDetallePensionados() != null) {
					
					// When a planilla also has pensionado detail, its header overrides the values
					// taken from the active header. Amounts from both lists still add into the
					// same cotizacion and upc.
					numeroDocumento = planillas.getEncabezadoPensionados().getNumeroDocumento();
					annoSalud = planillas.getEncabezadoPensionados().getPeriodoSalud().getYear();
					mesSalud = planillas.getEncabezadoPensionados().getPeriodoSalud().getMonthValue();
					claseAportante = planillas.getEncabezadoPensionados().getRegistroAportante().getClase() + "";

					fechaPago = planillas.getEncabezadoPensionados().getFechaPago();
					for (LineaRegistroTipo2Pensionado l : planillas.getLstDetallePensionados()) {
						cotizacion = cotizacion + l.getCotizacionObligatoriaEps();
						upc = upc + l.getValorUPCAdicional();
					}
				}

				//Recalculamos los interese por cada planilla
				fechaVencimiento = Utilidades.obtenerFechaVencimiento(numeroDocumento, annoSalud, mesSalud,
						claseAportante, cotizante57);
				
							  // The anticipated flag passed above comes only from active lines;
							  // pensionado lines never set it.
							  diasMora = Utilidades.obtenerDiasMora(fechaVencimiento, fechaPago);
				 

				// Interest is computed separately on the cotizacion and on the UPC amount. For
				// example, planillas of 100000 and 50000 give a total of 150000, and the interest
				// total is the sum of two results, each using its own days of delay.
				moraCotizacion = moraCotizacion + Utilidades.calcularIntereses(cotizacion, fechaPago, diasMora);
				moraCotizacionUPC = moraCotizacionUPC + Utilidades.calcularIntereses(upc, fechaPago, diasMora);
				totalCotizacion = totalCotizacion + cotizacion;
				totalUPC = totalUPC + upc;

			}
			
			//y se comparan con los valores enviados por adres
			if (moraCotizacion != totalAdres.getTotalInteresesCotizacion()) {
				// The reported value is passed as found and the recomputed sum as the single
				// expected value, for each of the four comparisons.
				registrarErrores(CodigoError.TOTALES_INTERESES_COTIZACION_01, "4", "1-55",
						new StringBuilder(String.valueOf(totalAdres.getTotalInteresesCotizacion())).toString(), totalAdres,
						new StringBuilder(String.valueOf(moraCotizacion)).toString());
			}
			
			if (moraCotizacionUPC != totalAdres.getTotalInteresUPC()) {
				registrarErrores(CodigoError.TOTALES_INTERESES_UPC_01, "4", "1-57",
						new StringBuilder(String.valueOf(totalAdres.getTotalInteresUPC())).toString(), totalAdres,
						new StringBuilder(String.valueOf(moraCotizacionUPC)).toString());
			}
			
			if (totalCotizacion != totalAdres.getTotalCotizacion()) {
				registrarErrores(CodigoError.TOTALES_COTIZACION_03, "4", "1-54",
						new StringBuilder(String.valueOf(totalAdres.getTotalCotizacion())).toString(), totalAdres,
						new StringBuilder(String.valueOf(totalCotizacion)).toString());
			}
			
			if (totalUPC != totalAdres.getTotalUPC()) {
				registrarErrores(CodigoError.TOTALES_UPC_2, "4", "1-56",
						new StringBuilder(String.valueOf(totalAdres.getTotalUPC())).toString(), totalAdres,
						new StringBuilder(String.valueOf(totalUPC)).toString());
			}

		} catch (Exception e) {
			registrarErrores(CodigoError.ERROR_PROCESANDO_ARCHIVO, e.getCause()+"", "2-5", "",
					encabezadoAdres, "");
			e.printStackTrace();
		}
		
		
		
		
	}

	/**
	 * Adds one line's pension amounts into the entry for its AFP code, creating the entry with an
	 * empty employee set on first use; lines whose isAportaAFP is false are ignored. The cast
	 * assumes no other subsystem stored an entry under the same code; otherwise it throws
	 * ClassCastException, which the calling validar method records as a processing error.
	 */
	private void addTotalesPension(HashMap<String, LineaTotales> mapTotales, LineaRegistro l, LineaRegistroTipo12 linea12) {
		LineaRegistroTipo3 lineaTotalAfp = null;
		if(l.isAportaAFP()){
			if(!mapTotales.containsKey(l.getAfp())){
				lineaTotalAfp = new LineaRegistroTipo3();
				lineaTotalAfp.setLstEmpleados(new HashSet<>());
			}else{
				lineaTotalAfp = (LineaRegistroTipo3) mapTotales.get(l.getAfp());
			}
			
			lineaTotalAfp.setTotalCotizacion(lineaTotalAfp.getTotalCotizacion() + l.getCotizacionObligatoriaAfp());
			lineaTotalAfp.setTotalCotizacionVolAfiliado(lineaTotalAfp.getTotalCotizacionVolAfiliado() + l.getAporteVoluntarioAfiliadoAfp());
			lineaTotalAfp.setTotalCotizacionVolAportante(lineaTotalAfp.getTotalCotizacionVolAportante() + l.getAporteVoluntarioAportanteAfp());
			lineaTotalAfp.setTotalAporteSolidaridad(lineaTotalAfp.getTotalAporteSolidaridad() + l.getAportesFSPsolidaridad() );
			lineaTotalAfp.setTotalAporteSusbsistencia(lineaTotalAfp.getTotalAporteSusbsistencia() + l.getAportesFSPsubsistencia());
			// Unlike health, riesgos, cajas, SENA and ICBF, the employee key is added here
			// whatever the amounts are.
			lineaTotalAfp.getLstEmpleados().add(new StringBuilder(String.valueOf(l.getTipoDocumento())).append(l.getNumeroDocumento()).toString());
			// The put matters for a new entry; for an existing one it stores the same object
			// again.
			mapTotales.put(l.getAfp(), lineaTotalAfp);
			
			//totales pagos tipo 12
			linea12.setTotalPagoAFP(l.getCotizacionObligatoriaAfp() + l.getAporteVoluntarioAfiliadoAfp() + l.getAporteVoluntarioAportanteAfp());
			linea12.setTotalPagoFSP(l.getAportesFSPsolidaridad() + l.getAportesFSPsubsistencia());
			linea12.setNumeroAfiliadosAFP(linea12.getNumeroAFiliados()+lineaTotalAfp.getLstEmpleados().size());
		}
	}

	/**
	 * Adds a pensionado's two FSP subsistence amounts into the single entry under the fixed key
	 * FSP001. No aporta flag is checked and no employee set is kept.
	 */
	private void addTotalesFSP(HashMap<String, LineaTotales> mapTotales, LineaRegistroTipo2Pensionado l, LineaRegistroTipo12 linea12) {
		LineaRegistroTipo4 lineaTotal = null;
		if(!mapTotales.containsKey("FSP001")){
			lineaTotal = new LineaRegistroTipo4();
		}else{
			lineaTotal = (LineaRegistroTipo4) mapTotales.get("FSP001");
		}		
		lineaTotal.setTotalCotizacion(lineaTotal.getTotalCotizacion() + l.getAportesFSPsubsistenciaSuperior10SMLV() + l.getAportesFSPsubsistencia());
		mapTotales.put("FSP001", lineaTotal);
		
		//Total pagos tipo 12
		linea12.setTotalPagoFSP(l.getAportesFSPsubsistenciaSuperior10SMLV() + l.getAportesFSPsubsistencia());
	}

	/**
	 * Accumulates EPS cotizacion and additional UPC per EPS code, only for lines whose isAportaEps
	 * is true; it accepts any LineaRegistro, so pensionado lines use it too.
	 */
	private void addTotalesSalud(HashMap<String, LineaTotales> mapTotales, LineaRegistro l, LineaRegistroTipo12 linea12) {
		LineaRegistroTipo5 lineaTotalEps = null;
		if(l.isAportaEps()){
			if(!mapTotales.containsKey(l.getEps())){
				lineaTotalEps = new LineaRegistroTipo5();
				lineaTotalEps.setLstEmpleados(new HashSet<>());
			}else{				
				lineaTotalEps = (LineaRegistroTipo5) mapTotales.get(l.getEps());
			}
			lineaTotalEps.setTotalCotizacion(lineaTotalEps.getTotalCotizacion() + l.getCotizacionObligatoriaEps());
			lineaTotalEps.setTotalUPC(lineaTotalEps.getTotalUPC() + l.getValorUPCAdicional());
			// The test is on the entry's running total, not on this line. Cotizantes before the
			// first positive amount are not added, and once the EPS has any cotizacion, later
			// cotizantes join even with zero amounts.
			if(lineaTotalEps.getTotalCotizacion()>0){
				lineaTotalEps.getLstEmpleados().add(new StringBuilder(String.valueOf(l.getTipoDocumento())).append(l.getNumeroDocumento()).toString());
			}
			mapTotales.put(l.getEps(), lineaTotalEps);
			
			//Total pagos tipo 12
			linea12.setTotalPagoEPS(l.getCotizacionObligatoriaEps()+l.getValorUPCAdicional());
			linea12.setNumeroAfiliadosEPS(linea12.getNumeroAFiliados() + lineaTotalEps.getLstEmpleados().size());
			if(lineaTotalEps.getTotalUPC()>0){
				linea12.setNumeroAFiliados(linea12.getNumeroAFiliados()+1);
			}
						
		}
	}
	
	/**
	 * Groups by the line's ARL code and sums the mandatory ARL cotizacion, only for lines whose
	 * isAportaARPEmpleado is true; employees join once the entry's running total is positive.
	 */
	private void addTotalesRiesgos(HashMap<String, LineaTotales> mapTotales, LineaRegistroTipo2 l, LineaRegistroTipo12 linea12) {
		LineaRegistroTipo6 lineaTotalArl = null;
		if(l.isAportaARPEmpleado()){
			if(!mapTotales.containsKey(l.getCodigoARLResolucion2087())){
				lineaTotalArl = new LineaRegistroTipo6();
				lineaTotalArl.setLstEmpleados(new HashSet<>());
			}else{
				lineaTotalArl = (LineaRegistroTipo6) mapTotales.get(l.getCodigoARLResolucion2087());
			}
			lineaTotalArl.setTotalCotizacion(lineaTotalArl.getTotalCotizacion() + l.getCotizacionObligatoriaArp());
			if(lineaTotalArl.getTotalCotizacion()>0){
				lineaTotalArl.getLstEmpleados().add(new StringBuilder(String.valueOf(l.getTipoDocumento())).append(l.getNumeroDocumento()).toString());
			}
			mapTotales.put(l.getCodigoARLResolucion2087(), lineaTotalArl);
		
			//Total pagos tipo 12
			linea12.setTotalPagoARL(l.getCotizacionObligatoriaArp());
			linea12.setNumeroAfiliadosARL(linea12.getNumeroAFiliados()+lineaTotalArl.getLstEmpleados().size());
						
		}	
	}

	/**
	 * Same pattern for the CCF code and aporte, gated by isAportaCcf; it is called for both active
	 * and pensionado lines.
	 */
	private void addTotalesCajas(HashMap<String, LineaTotales> mapTotales, LineaRegistro l, LineaRegistroTipo12 linea12) {
		LineaRegistroTipo7 lineaTotalCcf = null;
		if(l.isAportaCcf()){
			if(!mapTotales.containsKey(l.getCcf())){
				lineaTotalCcf = new LineaRegistroTipo7();
				lineaTotalCcf.setLstEmpleados(new HashSet<>());
			}else{
				lineaTotalCcf = (LineaRegistroTipo7) mapTotales.get(l.getCcf());
			}
			lineaTotalCcf.setTotalCotizacion(lineaTotalCcf.getTotalCotizacion() + l.getAporteCCF());
			if(lineaTotalCcf.getTotalCotizacion()>0){
				lineaTotalCcf.getLstEmpleados().add(new StringBuilder(String.valueOf(l.getTipoDocumento())).append(l.getNumeroDocumento()).toString());
			}
			mapTotales.put(l.getCcf(), lineaTotalCcf);
			
			//Total pagos tipo 12
			linea12.setTotalPagoCCF(l.getAporteCCF());			
			linea12.setNumeroAfiliadosCCF(linea12.getNumeroAFiliados()+lineaTotalCcf.getLstEmpleados().size());			
		}		
	}
	
	/**
	 * With no aporta flag, every line touches the fixed SENA entry, so it exists after the first
	 * line even if every aporte is zero.
	 */
	private void addTotalesSena(HashMap<String, LineaTotales> mapTotales, LineaRegistroTipo2 l, LineaRegistroTipo12 linea12) {
		LineaRegistroTipo8 lineaTotal = null;
		if(!mapTotales.containsKey("SENA")){
			lineaTotal = new LineaRegistroTipo8();
			lineaTotal.setLstEmpleados(new HashSet<>());
		}else{
			lineaTotal = (LineaRegistroTipo8) mapTotales.get("SENA");
		}
		lineaTotal.setTotalCotizacion(lineaTotal.getTotalCotizacion() + l.getAporteSENA());
		// Here the employee joins only when this line's own aporte is positive.
		if(l.getAporteSENA()>0){
			lineaTotal.getLstEmpleados().add(new StringBuilder(String.valueOf(l.getTipoDocumento())).append(l.getNumeroDocumento()).toString());
		}
		mapTotales.put("SENA", lineaTotal);
	
		//Total pagos tipo 12
		linea12.setTotalPagoSENA(l.getAporteSENA());		
	}
	
	/**
	 * Same as SENA, under the ICBF key.
	 */
	private void addTotalesIcbf(HashMap<String, LineaTotales> mapTotales, LineaRegistroTipo2 l, LineaRegistroTipo12 linea12) {
		LineaRegistroTipo9 lineaTotal = null;
		if(!mapTotales.containsKey("ICBF")){
			lineaTotal = new LineaRegistroTipo9();
			lineaTotal.setLstEmpleados(new HashSet<>());
		}else{
			lineaTotal = (LineaRegistroTipo9) mapTotales.get("ICBF");
		}
		lineaTotal.setTotalCotizacion(lineaTotal.getTotalCotizacion() + l.getAporteICBF());
		if(l.getAporteICBF()>0){
			lineaTotal.getLstEmpleados().add(new StringBuilder(String.valueOf(l.getTipoDocumento())).append(l.getNumeroDocumento()).toString());
		}
		mapTotales.put("ICBF", lineaTotal);
		
		
		//Totales de pago ICBF
		linea12.setTotalPagoICBF(l.getAporteICBF());
	}
	
	/**
	 * The ESAP entry sums aportes only; its employee set is created but never filled here.
	 */
	private void addTotalesEsap(HashMap<String, LineaTotales> mapTotales, LineaRegistroTipo2 l, LineaRegistroTipo12 linea12) {
		LineaRegistroTipo10 lineaTotal = null;
		if(!mapTotales.containsKey("ESAP")){
			lineaTotal = new LineaRegistroTipo10();
			lineaTotal.setLstEmpleados(new HashSet<>());
		}else{
			lineaTotal = (LineaRegistroTipo10) mapTotales.get("ESAP");
		}		
		lineaTotal.setTotalCotizacion(lineaTotal.getTotalCotizacion() + l.getAporteESAP());
		mapTotales.put("ESAP", lineaTotal);
		
		//Totales pago ESAP
		linea12.setTotalPagoESAP(l.getAporteESAP());
		
	}
	
	/**
	 * Same as ESAP, under the key MINEDU.
	 */
	private void addTotalesMen(HashMap<String, LineaTotales> mapTotales, LineaRegistroTipo2 l, LineaRegistroTipo12 linea12) {
		LineaRegistroTipo11 lineaTotal = null;
		if(!mapTotales.containsKey("MINEDU")){
			lineaTotal = new LineaRegistroTipo11();
			lineaTotal.setLstEmpleados(new HashSet<>());
		}else{
			lineaTotal = (LineaRegistroTipo11) mapTotales.get("MINEDU");
		}		
		lineaTotal.setTotalCotizacion(lineaTotal.getTotalCotizacion() + l.getAporteMEN());
		mapTotales.put("MINEDU", lineaTotal);
		
		//Total pagos MEN
		linea12.setTotalPagoMIN(l.getAporteMEN());		
	}

	/**
	 * Metodo para realizar las validaciones de totales de ADRES activos
	 * @param lstLineas
	 * @param encabezado
	 * @param pLineaRegistroTipo5
	 */
	public void validarTotalesAdress(List<LineaRegistroTipo2> lstLineas, LineaRegistroTipo1 encabezado, List<LineaRegistroTipo5> pLineaRegistroTipo5){
		
		// Only health is checked here: lines marked 'C' or blank go to mapTotales, and any other
		// mark goes to mapTotalesA.
		listaErrores = new ArrayList<ErrorTO>();		
		HashSet<String> lstEmpleados = new HashSet<>();
		HashMap<String, LineaTotales> mapTotales = new HashMap<>();
		HashMap<String, LineaTotales> mapTotalesA = new HashMap<>();
		LineaRegistroTipo12 lineaTotalPlanilla = new LineaRegistroTipo12();
		LineaRegistroTipo12 lineaTotalPlanillaA = new LineaRegistroTipo12();
		boolean cotizante57 = false;
		long ibc = 0;
		
		try{					
			
			for(LineaRegistroTipo2 l : lstLineas){				
				cotizante57 = cotizante57 || l.getTipoCotizante() == 57;
				lstEmpleados.add(new StringBuilder(String.valueOf(l.getTipoDocumento())).append(l.getNumeroDocumento()).toString());
				//No existe A
				if(l.getCorrecciones()=='C' || l.getCorrecciones()==' '){					
					this.addTotalesSalud(mapTotales, l, lineaTotalPlanilla);
					ibc+=l.getIbcEps();
				}
				//existe A
				else{
					this.addTotalesSalud(mapTotalesA, l, lineaTotalPlanillaA);					
				}
				
				//Si es una planilla N y es el ultimo registro
				if(encabezado.getTipoPlanilla().equals("N") && l.getConsecutivo()==lstLineas.size()){
					if(l.getCorrecciones()!='C'){
						registrarErrores(CodigoError.PLANILLA_N_01, "2-22", l.getCorrecciones()+"",  l, "C");
					}
				}
			}						
			
			//Para transformar formato de fecha vencimiento y fecha pago del encabezado
			LocalDate fechaVencimiento = Utilidades.obtenerFechaVencimiento(encabezado.getNumeroDocumento(), encabezado.getAnnoPeriodoSalud(), encabezado.getMesPeriodoSalud(), encabezado.getRegistroAportante().getClase()+"", cotizante57);
			// The due date above uses only the type 57 flag as the anticipated switch;
			// aplicaIndependienteConMesVencido is not consulted here, unlike in
			// validarTotalesMinps and validarTotales.
			long diasMora = Utilidades.obtenerDiasMora(fechaVencimiento, encabezado.getFechaPago());
						
			//se comparan los datos de los totales
			/**
			 * Datos de totales tipo 2
			 */
			ValidadorTotales.validarTotalesSaludAdres(mapTotales,mapTotalesA,pLineaRegistroTipo5, fechaVencimiento, diasMora, this, encabezado.getFechaPago(), encabezado.noValidaInteresesPlanilla());
						
					
			
			//Validacion del numero total de afilidados
			if(lstLineas.size()!=encabezado.getNumeroEmpleados()){
				// The header count is compared with the number of lines, not distinct cotizantes,
				// so a cotizante with two lines counts twice.
				registrarErrores(CodigoError.NUMERO_REGISTROS_1, "1-19", encabezado.getNumeroEmpleados()+"", encabezado, lstLineas.size()+"");
			}
			

			//Validacion para planilla asistida
			validarModalidadPlanilla(encabezado, lstLineas);
			
		}catch(Exception e){
			registrarErrores(CodigoError.ERROR_PROCESANDO_ARCHIVO, e.getCause()+"", "2-5", "", encabezado, "");
			e.printStackTrace();
		}
		
	}

	/**
	 * Validacion de totales para adres de pensionados
	 * @param lstLineas
	 * @param encabezado
	 * @param pLineaRegistroTipo5
	 */
	public void validarTotalesAdressPensionados(List<LineaRegistroTipo2Pensionado> lstLineas, LineaRegistroTipo1Pensionado encabezado, List<LineaRegistroTipo5> pLineaRegistroTipo5){
		
		listaErrores = new ArrayList<ErrorTO>();		
		HashSet<String> lstEmpleados = new HashSet<>();
		HashMap<String, LineaTotales> mapTotales = new HashMap<>();		
		LineaRegistroTipo12 lineaTotalPlanilla = new LineaRegistroTipo12();
		
		try{						
			
			// Pensionado lines have no correction split: all of them go into one map, and null is
			// passed where the second map is expected.
			for(LineaRegistroTipo2Pensionado l : lstLineas){								
				lstEmpleados.add(new StringBuilder(String.valueOf(l.getTipoDocumento())).append(l.getNumeroDocumento()).toString());
				//No existe A
				this.addTotalesSalud(mapTotales, l, lineaTotalPlanilla);
			}						
			
			//Para transformar formato de fecha vencimiento y fecha pago del encabezado
			LocalDate fechaVencimiento = Utilidades.obtenerFechaVencimiento(encabezado.getNumeroDocumento(), encabezado.getPeriodoSalud().getYear(), encabezado.getPeriodoSalud().getMonthValue(), encabezado.getRegistroAportante().getClase()+"", false);
			// For pensionados the anticipated flag is always false, and the interest flag comes
			// from validarInteresesPlanilla rather than noValidaInteresesPlanilla.
			long diasMora = Utilidades.obtenerDiasMora(fechaVencimiento, encabezado.getFechaPago());
						
			//se comparan los datos de los totales
			/**
			 * Datos de totales tipo 2
			 */
			ValidadorTotales.validarTotalesSaludAdres(mapTotales,null,pLineaRegistroTipo5, fechaVencimiento, diasMora, this, encabezado.getFechaPago(), encabezado.validarInteresesPlanilla());							
					
			//Validacion del numero total de afilidados
			if(lstLineas.size()!=encabezado.getNumeroPensionados()){
				// Lines, not distinct pensionados, are compared with getNumeroPensionados and
				// reported on field "12-14".
				registrarErrores(CodigoError.NUMERO_REGISTROS_1, "12-14", encabezado.getNumeroPensionados()+"", encabezado, lstLineas.size()+"");
			}						
			
		}catch(Exception e){
			registrarErrores(CodigoError.ERROR_PROCESANDO_ARCHIVO, e.getCause()+"", "2-5", "", encabezado, "");
			e.printStackTrace();
		}
		
	}
	
	// conocer si el aportante esta en la liquidacion 
	public boolean aportanteEstaLiquidacion(List<LineaRegistroTipo2> lstLineas, LineaRegistroTipo1 encabezado) {
		// The aportante key is built the same way as each cotizante key, so a match means the
		// aportante also appears as a cotizante; the loop checks every line even after a match.
		String aportante = new StringBuilder(String.valueOf(encabezado.getTipoDocumento())).append(encabezado.getNumeroDocumento()).toString();
		boolean respuesta = false;

		for (LineaRegistroTipo2 lineaRegistroTipo2 : lstLineas) {
			String cotizante = new StringBuilder(String.valueOf(lineaRegistroTipo2.getTipoDocumento())).append(lineaRegistroTipo2.getNumeroDocumento()).toString();
			if (cotizante.equals(aportante)) {
				respuesta = true;
			}
		}
		return respuesta;
	}

	/**
	 * Validacion de totales
	 * @param lstLineas
	 * @param encabezado
	 * @param pLineaRegistroTipo31
	 * @param pLinea36
	 * @param pLinea39
	 */
	public void validarTotales(List<LineaRegistroTipo2> lstLineas, LineaRegistroTipo1 encabezado, LineaRegistroTipo31 pLineaRegistroTipo31, LineaRegistroTipo36 pLinea36, LineaRegistroTipo39 pLinea39){
		// lineaTotal31 collects lines marked 'C' or blank, and lineaTotal31A collects the rest,
		// for the single subsystem named by the type 31 record.
		LineaRegistroTipo31 lineaTotal31 = new LineaRegistroTipo31();
		LineaRegistroTipo31 lineaTotal31A = new LineaRegistroTipo31();
		listaErrores = new ArrayList<ErrorTO>();
		boolean planillaN = false;
		boolean cotizante57 = false;
		HashSet<String> lstEmpleados = new HashSet<>();
		// The final comparison switch reads this field, which comes from the header, while the
		// per-line switch reads the type 31 record's own file type.
		this.tipoArchivo = encabezado.getTipoArchivo();
		int cot40 = 0;
		
		
			// Runs before the try, so an exception here reaches the caller instead of being
			// recorded. Only E planillas report an aportante listed among the cotizantes.
			if (aportanteEstaLiquidacion(lstLineas, encabezado)) {
				if (encabezado.getTipoPlanilla().equals("E")) {
									 
					registrarErrores(CodigoError.APORTANTE_VS_LIQUIDACION, "1-6",
							new StringBuilder(String.valueOf(encabezado.getTipoDocumento())).append(encabezado.getNumeroDocumento()).toString(), encabezado, encabezado.getNumeroDocumento()); 
				}
			}
			
			
		try{									
			
			for(LineaRegistroTipo2 l : lstLineas){
				// Reassigned on every line, so after the loop it reflects only the last line: true
				// when that line carries any correction mark.
				planillaN = l.getCorrecciones() != ' ';
				lstEmpleados.add(new StringBuilder(String.valueOf(l.getTipoDocumento())).append(l.getNumeroDocumento()).toString());
				cotizante57 = cotizante57 || l.getTipoCotizante() == 57;
				// Counts type 40 lines, not distinct cotizantes; the number is later subtracted
				// from the distinct count.
				cot40 = l.getTipoCotizante() == 40 ? cot40+1 : cot40+0;
				// Each subsystem sums its own IBC field and cotizacion: AFP for PENSION, EPS plus
				// UPC for SALUD, ARP for RIESGOS, CCF for CAJAS, and the other-parafiscales IBC
				// for SENA, ICBF, ESAP and MEN. PENSION also adds the voluntary, FSP and total
				// amounts.
				switch(pLineaRegistroTipo31.getTipoArchivo()){
					case PENSION:		
						//No existe A
						if(l.getCorrecciones()=='C' || l.getCorrecciones()==' '){
							lineaTotal31.setIbc(lineaTotal31.getIbc()+l.getIbcAfp());
							lineaTotal31.setCotizacion(lineaTotal31.getCotizacion()+l.getCotizacionObligatoriaAfp());
							lineaTotal31.setCotizacionVoluntariaAfiliado(lineaTotal31.getCotizacionVoluntariaAfiliado()+l.getAporteVoluntarioAfiliadoAfp());
							lineaTotal31.setCotizacionVoluntariaAportante(lineaTotal31.getCotizacionVoluntariaAportante()+l.getAporteVoluntarioAportanteAfp());
							lineaTotal31.setFondoSolidaridad(lineaTotal31.getFondoSolidaridad()+l.getAportesFSPsolidaridad());
							lineaTotal31.setFondoSubsistenci(lineaTotal31.getFondoSubsistenci()+l.getAportesFSPsubsistencia());
							lineaTotal31.setTotalCotizacion(lineaTotal31.getTotalCotizacion()+l.getTotalCotizacionAFP());
						}
						//existe A
						else{
							lineaTotal31A.setIbc(lineaTotal31A.getIbc()+l.getIbcAfp());
							lineaTotal31A.setCotizacion(lineaTotal31A.getCotizacion()+l.getCotizacionObligatoriaAfp());
							lineaTotal31A.setCotizacionVoluntariaAfiliado(lineaTotal31A.getCotizacionVoluntariaAfiliado()+l.getAporteVoluntarioAfiliadoAfp());
							lineaTotal31A.setCotizacionVoluntariaAportante(lineaTotal31A.getCotizacionVoluntariaAportante()+l.getAporteVoluntarioAportanteAfp());
							lineaTotal31A.setFondoSolidaridad(lineaTotal31A.getFondoSolidaridad()+l.getAportesFSPsolidaridad());
							lineaTotal31A.setFondoSubsistenci(lineaTotal31A.getFondoSubsistenci()+l.getAportesFSPsubsistencia());
							lineaTotal31A.setTotalCotizacion(lineaTotal31A.getTotalCotizacion()+l.getTotalCotizacionAFP());
						}	
						break;
						
					case SALUD:
						//No existe A
						if(l.getCorrecciones()=='C' || l.getCorrecciones()==' '){
							lineaTotal31.setIbc(lineaTotal31.getIbc()+l.getIbcEps());
							lineaTotal31.setCotizacion(lineaTotal31.getCotizacion()+l.getCotizacionObligatoriaEps());
							lineaTotal31.setTotalUPC(lineaTotal31.getTotalUPC()+l.getValorUPCAdicional());
						}
						//existe A
						else{
							lineaTotal31A.setIbc(lineaTotal31A.getIbc()+l.getIbcEps());
							lineaTotal31A.setCotizacion(lineaTotal31A.getCotizacion()+l.getCotizacionObligatoriaEps());
							lineaTotal31A.setTotalUPC(lineaTotal31A.getTotalUPC()+l.getValorUPCAdicional());
						}
						break;
						
					case RIESGOS:
						//No existe A
						if(l.getCorrecciones()=='C' || l.getCorrecciones()==' '){
							lineaTotal31.setIbc(lineaTotal31.getIbc()+l.getIbcArp());
							lineaTotal31.setCotizacion(lineaTotal31.getCotizacion()+l.getCotizacionObligatoriaArp());
						}
						//existe A
						else{
							lineaTotal31A.setIbc(lineaTotal31A.getIbc()+l.getIbcArp());
							lineaTotal31A.setCotizacion(lineaTotal31A.getCotizacion()+l.getCotizacionObligatoriaArp());
						}
						break;
						
					case CAJAS:
						//No existe A
						if(l.getCorrecciones()=='C' || l.getCorrecciones()==' '){
							lineaTotal31.setIbc(lineaTotal31.getIbc()+l.getIbcCcf());
							lineaTotal31.setCotizacion(lineaTotal31.getCotizacion()+l.getAporteCCF());
						}
						//existe A
						else{
							lineaTotal31A.setIbc(lineaTotal31A.getIbc()+l.getIbcCcf());
							lineaTotal31A.setCotizacion(lineaTotal31A.getCotizacion()+l.getAporteCCF());
						}
						break;
						
					case SENA:
						//No existe A
						if(l.getCorrecciones()=='C' || l.getCorrecciones()==' '){
							lineaTotal31.setIbc(lineaTotal31.getIbc()+l.getIbcOtrosParafiscales());
							lineaTotal31.setCotizacion(lineaTotal31.getCotizacion()+l.getAporteSENA());
						}
						//existe A
						else{
							lineaTotal31A.setIbc(lineaTotal31A.getIbc()+l.getIbcOtrosParafiscales());
							lineaTotal31A.setCotizacion(lineaTotal31A.getCotizacion()+l.getAporteSENA());
						}
						break;
						
					case ICBF:
						//No existe A
						if(l.getCorrecciones()=='C' || l.getCorrecciones()==' '){
							lineaTotal31.setIbc(lineaTotal31.getIbc()+l.getIbcOtrosParafiscales());
							lineaTotal31.setCotizacion(lineaTotal31.getCotizacion()+l.getAporteICBF());
						}
						//existe A
						else{
							lineaTotal31A.setIbc(lineaTotal31A.getIbc()+l.getIbcOtrosParafiscales());
							lineaTotal31A.setCotizacion(lineaTotal31A.getCotizacion()+l.getAporteICBF());
						}
						break;
						
					case ESAP:
						//No existe A
						if(l.getCorrecciones()=='C' || l.getCorrecciones()==' '){
							lineaTotal31.setIbc(lineaTotal31.getIbc()+l.getIbcOtrosParafiscales());
							lineaTotal31.setCotizacion(lineaTotal31.getCotizacion()+l.getAporteESAP());
						}
						//existe A
						else{
							lineaTotal31A.setIbc(lineaTotal31A.getIbc()+l.getIbcOtrosParafiscales());
							lineaTotal31A.setCotizacion(lineaTotal31A.getCotizacion()+l.getAporteESAP());
						}
						break;
					case MEN:
						if(l.getCorrecciones()=='C' || l.getCorrecciones()==' '){
							lineaTotal31.setIbc(lineaTotal31.getIbc()+l.getIbcOtrosParafiscales());
							lineaTotal31.setCotizacion(lineaTotal31.getCotizacion()+l.getAporteMEN());
						}
						//existe A
						else{
							lineaTotal31A.setIbc(lineaTotal31A.getIbc()+l.getIbcOtrosParafiscales());
							lineaTotal31A.setCotizacion(lineaTotal31A.getCotizacion()+l.getAporteMEN());
						}
						break;
				}								
				
				//Si es una planilla N y es el ultimo registro
				if(encabezado.getTipoPlanilla().equals("N") && l.getConsecutivo()==lstLineas.size()){
					if(l.getCorrecciones()!='C'){
						registrarErrores(CodigoError.PLANILLA_N_01, "2-22", l.getCorrecciones()+"",  l, "C");
					}
				}
			}
		
			// Both branches write the instance fields fechaVencimiento and diasMora rather than
			// locals. The check after them (&& binds before ||) forces diasMora to the type 36
			// record's days, zero in either case, when that record shows no interest and no days,
			// or no days with noValidaInteresesPlanilla true; computed 15 days then becomes 0.
			if(planillaN){
				//Para transformar formato de fecha vencimiento y fecha pago del encabezado
				YearMonth periodoSalud = YearMonth.of(encabezado.getAnnoPeriodoSalud(), encabezado.getMesPeriodoSalud());
				YearMonth periodoPension = YearMonth.of(encabezado.getAnnoPeriodoNOSalud(), encabezado.getMesPeriodoNOSalud());
				boolean esPeriodoAnticipado = cotizante57 || Utilidades.aplicaIndependienteConMesVencido(periodoSalud, periodoPension);
				fechaVencimiento = Utilidades.obtenerFechaVencimiento(encabezado.getNumeroDocumento(), encabezado.getAnnoPeriodoSalud(), encabezado.getMesPeriodoSalud(), encabezado.getRegistroAportante().getClase()+"", esPeriodoAnticipado);															
				diasMora = Utilidades.obtenerDiasMora(fechaVencimiento, encabezado.getFechaPago());
			}
			else{
				YearMonth periodoSalud = YearMonth.of(encabezado.getAnnoPeriodoSalud(), encabezado.getMesPeriodoSalud());
				YearMonth periodoPension = YearMonth.of(encabezado.getAnnoPeriodoNOSalud(), encabezado.getMesPeriodoNOSalud());
				boolean esPeriodoAnticipado = cotizante57 || Utilidades.aplicaIndependienteConMesVencido(periodoSalud, periodoPension);
				fechaVencimiento = Utilidades.obtenerFechaVencimiento(encabezado.getNumeroDocumento(), encabezado.getAnnoPeriodoSalud(), encabezado.getMesPeriodoSalud(), encabezado.getRegistroAportante().getClase()+"", esPeriodoAnticipado);				
				diasMora = Utilidades.obtenerDiasMora(fechaVencimiento, encabezado.getFechaPago());
			}
			//Si se utilizaron los totales para reportar interes se usan como referencia
			if(pLinea36.getMoraCotizacion()==0 && pLinea36.getDiasMora()==0 || (pLinea36.getDiasMora()==0 && encabezado.noValidaInteresesPlanilla()))
				diasMora = pLinea36.getDiasMora();
			
			//se comparan los datos de los totales
			switch(tipoArchivo){
				// Dispatch is on the header's file type. ESAP gets its own aporte check instead of
				// a totals comparison, and MEN or any unlisted type gets none here.
				case PENSION:
					ValidadorTotales.validarTotalesPension(lineaTotal31, lineaTotal31A,planillaN, pLineaRegistroTipo31, pLinea36, pLinea39, this, encabezado.getFechaPago());
					break;
				case SALUD:
					ValidadorTotales.validarTotalesSalud(lineaTotal31, lineaTotal31A,planillaN, pLineaRegistroTipo31, pLinea36, pLinea39, this, encabezado.getFechaPago());
					break;				
				case RIESGOS:
					ValidadorTotales.validarTotalesRiesgos(lineaTotal31, lineaTotal31A,planillaN, pLineaRegistroTipo31, pLinea36, pLinea39, this, encabezado.getFechaPago());
					break;
				case CAJAS:
					ValidadorTotales.validarTotalesCajas(lineaTotal31, lineaTotal31A,planillaN, pLineaRegistroTipo31, pLinea36, pLinea39, this, encabezado.getFechaPago());
					break;
				case SENA:
					ValidadorTotales.validarTotalesSENA(lineaTotal31, lineaTotal31A,planillaN, pLineaRegistroTipo31, pLinea36, pLinea39, this, encabezado.getFechaPago());
					break;
				case ICBF:
					ValidadorTotales.validarTotalesICBF(lineaTotal31, lineaTotal31A,planillaN, pLineaRegistroTipo31, pLinea36, pLinea39, this, encabezado.getFechaPago());
					break;
				case ESAP:
					this.ValidaEsEsap(pLineaRegistroTipo31, encabezado, lstLineas);
                    break;
			}
			
			//Validacion del numero total de afilidados			
			if(lstEmpleados.size()-cot40 != encabezado.getNumeroEmpleados() && !TipoArchivo.ESAP.equals(encabezado.getTipoArchivo())  && !TipoArchivo.MEN.equals(encabezado.getTipoArchivo())){
				// Distinct cotizantes minus type 40 lines must match the header, except for ESAP
				// and MEN files; for example, 10 distinct with 2 type 40 lines gives 8.
				registrarErrores(CodigoError.NUMERO_TOTAL_AFILIADOS, "1-19", encabezado.getNumeroEmpleados()+"", encabezado, (lstEmpleados.size()-cot40)+"");
			}
			

			//Validacion para planilla asistida
			validarModalidadPlanilla(encabezado, lstLineas);			

			/**
			 * Validacion para el registro tipo tel codigo ARL
			 */
			validarCodigoArl(encabezado, lstLineas);
						
		}catch(Exception e){
			// This method reports processing failures on field "1-6" instead of the "2-5" used
			// elsewhere.
			registrarErrores(CodigoError.ERROR_PROCESANDO_ARCHIVO, e.getCause()+"", "1-6", "", encabezado, "");
			e.printStackTrace();
		}
		
	}
	
	// valida aporte de ESAP para periodos de 201811 a 201912
	private void ValidaEsEsap(LineaRegistroTipo31 pLineaRegistroTipo31, LineaRegistroTipo1 encabezado, List<LineaRegistroTipo2> lstEmpleados) {

		// Reported only when no ESAP aportante is configured and validarPagoEsap holds. The found
		// value is the type 31 cotizacion followed by a space, and the expected value is the
		// number of detail lines.
		if (ConfiguracionesHelper.getAportanteEsap() == null && validarPagoEsap(pLineaRegistroTipo31, encabezado)) {
			registrarErrores(CodigoError.APORTE_ESAP_8, "22-9", new StringBuilder(String.valueOf(pLineaRegistroTipo31.getCotizacion())).append(" ").toString(),
					pLineaRegistroTipo31, new StringBuilder(String.valueOf(lstEmpleados.size())).toString());
		}

	}

	// se valida para que no se ejecute esta validacion si no aplica
	private boolean validarPagoEsap(LineaRegistroTipo31 pLineaRegistroTipo31, LineaRegistroTipo1 encabezado) {

		// True only for a positive type 31 cotizacion with the non-health period inside the window
		// coded here: month 11 onward of the first year, or any month of the following year.
		if (pLineaRegistroTipo31.getCotizacion() > 0 && ((encabezado.getAnnoPeriodoNOSalud() == 2018 && encabezado.getMesPeriodoNOSalud() >= 11)
				|| encabezado.getAnnoPeriodoNOSalud() == 2019)) {
					return true;
				}
		return false;
	}

	/**
	 * Valida si la planilla es asistida o potencialmente asistida
	 * @param encabezado
	 * @param lstLineas
	 */
	private void validarModalidadPlanilla(LineaRegistroTipo1 encabezado, List<LineaRegistroTipo2> lstLineas) {
		
		//Son planillas asistidas o sospechosas
		if(encabezado.getModalidadPlanilla()==2){
			
			//Agrupamos por empleado para obtener el IBC								
			Map<String,List<LineaRegistroTipo2>> cotizantesAgrupados = lstLineas.stream().collect(Collectors.groupingBy(rt2->new StringBuilder(String.valueOf(rt2.getTipoDocumento())).append(rt2.getNumeroDocumento()).toString()));
			long ibc;
			
			for (String idCotizante : cotizantesAgrupados.keySet()) {				
				List<LineaRegistroTipo2> lineas = cotizantesAgrupados.get(idCotizante);
				ibc = obtenerIbc(encabezado, lineas);
				// The first cotizante that fails records one error with expected value "1" and
				// stops the loop, so each call produces at most one such error.
				if(!puedeSerAsistida(encabezado,ibc)){
					registrarErrores(CodigoError.PLANILLA_ASISTIDA_01, "1-2", encabezado.getModalidadPlanilla() + "",  encabezado, "1");
					break;
				}
			}									
		}
	}

	/**
	 * Valida algunas reglas de negocio para el codigo de la ARL de acuerdo al tipo de cotizante
	 * @param encabezado
	 * @param lstLineas
	 */
	private void validarCodigoArl(LineaRegistroTipo1 encabezado, List<LineaRegistroTipo2> lstLineas) {
		
		// Lines are grouped by cotizante type. The checks below read only header fields and run
		// once when any type other than 40 and 62 is present, so a planilla made only of those
		// types skips them.
		Map<Integer,List<LineaRegistroTipo2>> cotizantesAgrupados = lstLineas.stream().collect(Collectors.groupingBy(rt2->rt2.getTipoCotizante()));
		List<Integer> lstTipoCotizantes = Arrays.asList(40,62);
		
		for (Integer tipoCotizante : cotizantesAgrupados.keySet().stream().filter(t -> !lstTipoCotizantes.contains(t)).limit(1).collect(Collectors.toList())) {
			//validacion para el campo arp
			if(encabezado.getCodigoARP() != null ) {
				// A null code skips every check. An empty code, SINARL or SINARP is treated as no
				// ARL reported.
				if(!lstTipoCotizantes.contains(tipoCotizante)){
					
					//Se reporta codigo ARP
					if(!encabezado.getCodigoARP().equals("") && !encabezado.getCodigoARP().equals("SINARL") && !encabezado.getCodigoARP().equals("SINARP")){
						// A reported code is checked as an active ARP administrator for the
						// non-health period; a non-null result supplies both the error code and
						// the expected value.
						ValidacionErrorTO validacionErrorTO = Utilidades.validarAdministradoraActiva(encabezado.getCodigoARP(), Constantes.SUBSISTEMA_ARP, encabezado.getAnnoPeriodoNOSalud(), encabezado.getMesPeriodoNOSalud(), "--ARP", encabezado.getTipoPlanilla(),encabezado.getRegistroAportante());
						if(validacionErrorTO!=null){
							//Generamos error para la ARL
							registrarErrores(validacionErrorTO.getCodigoError(), "", "1-14", encabezado.getCodigoARP(), encabezado, validacionErrorTO.getValorEsperado()); 
						}
					}
					else{

						//Codigo ARL obligatorio para el tipo de planilla
						if(encabezado.getPlanillaCodigoArlObligatorio().contains(encabezado.getTipoPlanilla())){
							// Without a code, an error is raised only for planilla types listed by
							// getPlanillaCodigoArlObligatorio. No expected values are passed, so
							// the error is not marked correctable.
							registrarErrores(CodigoError.CODIGO_ARL_03, "", "1-14", encabezado.getCodigoARP(),  encabezado);
						}							
					}					
				}
			}
		}
	}

	/**
	 * Validaciones de totales para archivos de pensionados
	 * @param lstLineas
	 * @param encabezado
	 * @param pLineaRegistroTipo31
	 * @param pLinea36
	 * @param pLinea39
	 * @param lineaTotales
	 */
	public void validarTotalesPensionados(List<LineaRegistroTipo2Pensionado> lstLineas, LineaRegistroTipo1Pensionado encabezado, LineaRegistroTipo31 pLineaRegistroTipo31, LineaRegistroTipo36 pLinea36, LineaRegistroTipo39 pLinea39, LineaTotales lineaTotales){
		
		// lineaTotal31 serves the pension and health files, and lineaTotalReal collects the amount
		// compared for cajas and FSP files.
		LineaRegistroTipo31 lineaTotal31 = new LineaRegistroTipo31();		
		LineaTotales lineaTotalReal = new LineaTotales();
		listaErrores = new ArrayList<ErrorTO>();
		this.tipoArchivo = encabezado.getTipoArchivo();
		long totalMesadas = 0;
		
		try{									
			
			for(LineaRegistroTipo2Pensionado l : lstLineas){
				
				// The file type comes from the header; any type other than the four listed adds
				// nothing.
				switch(tipoArchivo){
					case PEN_PENSION:							
							lineaTotal31.setIbc(lineaTotal31.getIbc()+l.getIbc());
							lineaTotal31.setCotizacion(lineaTotal31.getCotizacion()+l.getCotizacionObligatoriaAfp());
							lineaTotal31.setCotizacionVoluntariaAfiliado(lineaTotal31.getCotizacionVoluntariaAfiliado());
							lineaTotal31.setFondoSolidaridad(lineaTotal31.getFondoSolidaridad()+l.getAportesFSPsolidaridad());
							lineaTotal31.setFondoSubsistenci(lineaTotal31.getFondoSubsistenci()+l.getAportesFSPsubsistencia());
							lineaTotal31.setTotalCotizacion(lineaTotal31.getTotalCotizacion()+l.getTotalCotizacionAFP());							
						break;
						
					case PEN_SALUD:
							lineaTotal31.setIbc(lineaTotal31.getIbc()+l.getIbc());
							lineaTotal31.setCotizacion(lineaTotal31.getCotizacion()+l.getCotizacionObligatoriaEps());
							lineaTotal31.setTotalUPC(lineaTotal31.getTotalUPC()+l.getValorUPCAdicional());														
						break;						
						
					case PEN_CAJAS:
							lineaTotalReal.setTotalCotizacion(lineaTotalReal.getTotalCotizacion()+l.getAporteCCF());
							// Mesadas are summed only for cajas files, for the header total check
							// further down.
							totalMesadas+=l.getMesadaPensional(); 
						break;
						
					case PEN_FSP:
							lineaTotalReal.setTotalCotizacion(lineaTotalReal.getTotalCotizacion()+l.getAportesFSPsubsistenciaSuperior10SMLV());
						break;						
				}								
			}					
		
			//Para transformar formato de fecha vencimiento y fecha pago del encabezado			
			fechaVencimiento = Utilidades.obtenerFechaVencimiento(encabezado.getNumeroDocumento(), encabezado.getPeriodoSalud().getYear(), encabezado.getPeriodoSalud().getMonthValue(), encabezado.getRegistroAportante().getClase()+"", false);
			diasMora = Utilidades.obtenerDiasMora(fechaVencimiento, encabezado.getFechaPago());
				// Reported days come from the type 36 record for pension and health files, and
				// from lineaTotales otherwise. When those are zero and validarInteresesPlanilla is
				// true, the computed days are replaced by zero.
				long diasMoraArchivo = (tipoArchivo.equals(TipoArchivo.PEN_PENSION) || tipoArchivo.equals(TipoArchivo.PEN_SALUD)) ? pLinea36.getDiasMora() : lineaTotales.getDiasMora();
				if(diasMoraArchivo==0 && encabezado.validarInteresesPlanilla())
					diasMora = diasMoraArchivo;
			//se comparan los datos de los totales
			switch(tipoArchivo){
				case PEN_PENSION:					
					ValidadorTotales.validarTotalesPension(lineaTotal31, null, false, pLineaRegistroTipo31, pLinea36, pLinea39, this, encabezado.getFechaPago());
					break;
					
				case PEN_SALUD:
					ValidadorTotales.validarTotalesSalud(lineaTotal31, null,false, pLineaRegistroTipo31, pLinea36, pLinea39, this, encabezado.getFechaPago());
					break;
					
				case PEN_CAJAS:
					ValidadorTotales.validarTotalesCajasPensionados(lineaTotalReal,lineaTotales, this, encabezado.getFechaPago());
					break;
					
				case PEN_FSP:
					ValidadorTotales.validarTotalesFSP(lineaTotalReal,lineaTotales, this, encabezado.getFechaPago());
					break;									
			}						
			
			
			//Validacion del numero total de afilidados			
			if(lstLineas.size()!=encabezado.getNumeroAfiliadosAdministradora()  && !tipoArchivo.equals(TipoArchivo.PEN_CAJAS) && !tipoArchivo.equals(TipoArchivo.PEN_FSP)){
				// The affiliate count is skipped for cajas and FSP files, and the type 2 record
				// count below is skipped only for FSP files.
				registrarErrores(CodigoError.NUMERO_TOTAL_AFILIADOS, "12-54", encabezado.getNumeroAfiliadosAdministradora()+"", encabezado, lstLineas.size()+"");
			}
			
			
			//Validacion del numero de registros tipo 2
			if(lstLineas.size()!=encabezado.getNumeroRegistrosTipo2() && !tipoArchivo.equals(TipoArchivo.PEN_FSP)){
				registrarErrores(CodigoError.PEN_NUMERO_REGISTROS_TIPO_2, "13-63", encabezado.getNumeroRegistrosTipo2()+"", encabezado, lstLineas.size()+"");				
			}
			
			//Si el tipo de archivo es de cajas se valida el total de mesadas
			if(tipoArchivo.equals(TipoArchivo.PEN_CAJAS)){
				if(totalMesadas!=encabezado.getTotalMesadas()){
					registrarErrores(CodigoError.PEN_TOTALES_MESADAS, "12-59", encabezado.getTotalMesadas()+"", encabezado, totalMesadas+"");
				}
			}
						
			//Validacion de dias de mora
			if(encabezado.getDiasMora()!=diasMora){
				// Runs for every file type and uses diasMora after the override above; a header
				// value of 10 against 12 computed reports found "10" and expected "12".
				registrarErrores(CodigoError.PEN_DIAS_MORA_1, "12-53", encabezado.getDiasMora()+"", encabezado, diasMora+"");	
			}									
			
		}catch(Exception e){
			// Pensionado files report processing failures on field "12-5".
			registrarErrores(CodigoError.ERROR_PROCESANDO_ARCHIVO, e.getCause()+"", "12-5", "", encabezado, "");
			e.printStackTrace();
		}
		
	}
	
	
	
	
	/**
	 * Validacion de totales del archivo de MINPS de pensionados
	 * @param encabezado
	 * @param totales
	 * @param lstLineas
	 */
	public void validarTotalesMinpsPensionados(LineaRegistroTipo1Pensionado encabezado, TotalesTO totales, List<LineaRegistroTipo2Pensionado> lstLineas){
		
		listaErrores = new ArrayList<ErrorTO>();
		HashSet<String> lstEmpleados = new HashSet<>();
		HashMap<String, LineaTotales> mapTotales = new HashMap<>();
		LineaRegistroTipo12 lineaTotalPlanilla = new LineaRegistroTipo12();
		// Counts lines, not distinct pensionados, whose tipoPensionado is 9; that count becomes
		// the UPC affiliates and is taken off the distinct total.
		int upc = 0;
		
		try{						
			
			for(LineaRegistroTipo2Pensionado l : lstLineas){
				lstEmpleados.add(new StringBuilder(String.valueOf(l.getTipoDocumento())).append(l.getNumeroDocumento()).toString());
				// Every line, type 9 included, still goes through all four accumulators below.
				if (l.getTipoPensionado()==9) {
					upc++;
				}
				//No existe A
					this.addTotalesPension(mapTotales, l, lineaTotalPlanilla);
					// With the pension call above, health, cajas and FSP all accumulate into one
					// map, since pensionados have no correction split.
					this.addTotalesSalud(mapTotales, l, lineaTotalPlanilla);
					this.addTotalesCajas(mapTotales, l, lineaTotalPlanilla);
					this.addTotalesFSP(mapTotales,l, lineaTotalPlanilla);					
			}
		
			//Para transformar formato de fecha vencimiento y fecha pago del encabezado		
			LocalDate fechaVencimiento = Utilidades.obtenerFechaVencimiento(encabezado.getNumeroDocumento(), encabezado.getPeriodoSalud().getYear(), encabezado.getPeriodoSalud().getMonthValue(), encabezado.getRegistroAportante().getClase()+"", false);
			long diasMora = Utilidades.obtenerDiasMora(fechaVencimiento, encabezado.getFechaPago());
			LineaRegistroTipo12 lineaRegistroTipo12= new LineaRegistroTipo12();
			// For example, 10 distinct pensionados with 2 type 9 lines gives 8 affiliates and 2
			// UPC.
			lineaRegistroTipo12.setNumeroAFiliados(lstEmpleados.size()-upc);
			lineaRegistroTipo12.setNumeroAfiliadosUPC(upc);
									
			//se comparan los datos de los totales
			/**
			 * Datos de totales tipo 2
			 */
			ValidadorTotales.validarTotalesPensionMinps(mapTotales, null,totales, fechaVencimiento, diasMora, this, encabezado.getFechaPago(), encabezado.validarInteresesPlanilla(),lineaRegistroTipo12);
			ValidadorTotales.validarTotalesSaludMinps(mapTotales,null, totales, fechaVencimiento, diasMora, this, encabezado.getFechaPago(), encabezado.validarInteresesPlanilla(), lineaRegistroTipo12);
			ValidadorTotales.validarTotalesCajasMinps(mapTotales,null, totales, fechaVencimiento, diasMora, this, encabezado.getFechaPago(), encabezado.validarInteresesPlanilla(), lineaRegistroTipo12);
			ValidadorTotales.validarTotalesFSPMinps(mapTotales, totales, fechaVencimiento, diasMora, this, encabezado,lineaRegistroTipo12);
			/**
			 * Datos tipo 12 (comparar contra encabezado 3-7)
			 */
			ValidadorTotales.validarTotalesPlanilla(lineaRegistroTipo12,totales, false, this);							
						
			//Validacion del numero total de afilidados
			/********************Saca los pensionados UPC del conteo de todos los pensionados**************************/
			if(lstEmpleados.size()-upc != encabezado.getNumeroPensionados()){
				registrarErrores(CodigoError.PEN_NUMERO_PENSIONADOS_2, "12-14", encabezado.getNumeroPensionados()+"", encabezado, (lstEmpleados.size()-upc) +"");
			}						
			
		}catch(Exception e){
			registrarErrores(CodigoError.ERROR_PROCESANDO_ARCHIVO, e.getCause()+"", "2-5", "", encabezado, "");
			e.printStackTrace();
		}		
	}
	
	private boolean puedeSerAsistida(LineaRegistroTipo1 encabezado, long ibc) {
		boolean puedeSerAsistida = true;
		String tipoPlanilla = encabezado.getPeriodoNoSalud().equals(encabezado.getPeriodoSalud()) ? "I" : "D";
		List<ValidacionDecreto923> lstDecreto = CargadorArboles.getMapaValdiacionDecreto923().get(tipoPlanilla);
		 List<String> lstDepartamentovalidosAsistidos = Arrays.asList("5","6");
				
		
		// Each rule overwrites the result, so without a range match the last rule in the list
		// decides; an employee-count match ends the loop with false.
		for(ValidacionDecreto923 v : lstDecreto){
			int rango = encabezado.getNroTotalEmpleadosPlanilla();
			Double rango_sal = 0.0;
			// The category is looked up by department code followed by municipality code;
			// categories "5" and "6" keep the planilla eligible when the salary ratio is not below
			// the limit.
			String categoriaDepartamento = ConfiguracionesHelper.getDepartamentosCategoria().get(String.valueOf(encabezado.getRegistroAportante().getDepartamento())+encabezado.getRegistroAportante().getMunicipio());
			
			//Segun cada tipo de planilla se realizan validaciones distintas
			switch(tipoPlanilla){
			case "I":
				// Long division happens before the cast, so an IBC of 2500000 with a parameter of
				// 1000000 gives 2.0, not 2.5. For type D this case is skipped and the ratio stays
				// 0.0.
				Long smlv = Long.parseLong((String) ParametrosInterssi.getMapaParametros().get("salarioMinimo"+ encabezado.getAnnoPeriodoNOSalud()));
				rango_sal = (double) (ibc/smlv);
				break;
			}
			int rangoDecreto = Integer.parseInt((String) ParametrosInterssi.getMapaParametros().get("DecretoSalario"));
			
			//Se compara contra el rango salarial del decreto
			if(rango_sal  < rangoDecreto ){
				// A ratio below the DecretoSalario parameter keeps the planilla eligible.
				puedeSerAsistida = true;
			}else if( lstDepartamentovalidosAsistidos.contains(categoriaDepartamento)){
				   puedeSerAsistida = true;
			}else {
				puedeSerAsistida =false;
			}
			
			// A rule matches when the planilla's total employee count is within its range and the
			// rule's start date has been reached; a negative rangoFinal means no upper bound, so
			// range 10 to -1 matches 25 employees.
			if(rango>=v.getRangoInicial() && (v.getRangoFinal()<0 || rango<=v.getRangoFinal()) && new Date().compareTo(v.getFechaInicioValidacion())>=0){
				puedeSerAsistida = false;
				break;
			}
		}					
		
		return puedeSerAsistida;
	}
	
	/**
	 * Sums, over one cotizante's lines, the IBC field matching the header's file type, skipping
	 * lines marked 'A'.
	 */
	private long obtenerIbc(LineaRegistroTipo1 encabezado, List<LineaRegistroTipo2> lineas){
		long ibc = 0;
		for(LineaRegistroTipo2 linea : lineas){
			if(linea.getCorrecciones()!='A'){
				switch(encabezado.getTipoArchivo()){
				case PENSION:
					ibc+=linea.getIbcAfp();
					break;
					
				case SALUD:
				case ADRES_ACTIVOS:
					ibc+=linea.getIbcEps();
					break;
					
				case RIESGOS:
					ibc+=linea.getIbcArp();
					break;
					
				case CAJAS:
					ibc+=linea.getIbcCcf();
					break;
				
				case SENA:
				case ICBF:
				case ESAP:
				case MEN:
					ibc+=linea.getIbcOtrosParafiscales();
					break;
					
				// For MINPS files each line contributes its largest IBC; EPS 1000 and AFP 1200
				// with the rest at 0 adds 1200.
				case MINPS_ACTIVOS:
					ibc+=NumberUtils.max(linea.getIbcEps(),linea.getIbcAfp(),linea.getIbcArp(),linea.getIbcCcf(),linea.getIbcOtrosParafiscales());
					break;
				
				// Any other file type yields an IBC of 0.
				default:
					ibc+=0;
					break;
				}
			}
		}
		
		return ibc;
	}
	
	
	/**
	 * Returns the live list. Most validar calls replace it, so a reference taken earlier does not
	 * see later findings.
	 */
	public List<ErrorTO> getListaErrores() {
		return listaErrores;
	}

	public void setListaErrores(List<ErrorTO> listaErrores) {
		this.listaErrores = listaErrores;
	}

	public List<ErrorTO> getListaErroresEncabezado() {
		return listaErroresEncabezado;
	}

	public void setListaErroresEncabezado(List<ErrorTO> listaErroresEncabezado) {
		this.listaErroresEncabezado = listaErroresEncabezado;
	}

	/**
	 * Meaningful after validarTotales or validarTotalesPensionados, the only validar methods that
	 * assign this field.
	 */
	public long getDiasMora() {
		return diasMora;
	}

	public void setDiasMora(long diasMora) {
		this.diasMora = diasMora;
	}

	public LocalDate getFechaVencimiento() {
		return fechaVencimiento;
	}

	public void setFechaVencimiento(LocalDate fechaVencimiento) {
		this.fechaVencimiento = fechaVencimiento;
	}
	
	
}
