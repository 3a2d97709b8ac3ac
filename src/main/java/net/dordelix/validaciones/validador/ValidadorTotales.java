/*
 * Recomputes the money totals, interest and affiliate counts of a contribution file and compares
 * them with what the file itself reports. Each mismatch goes to Validador.registrarErrores with
 * the value read from the file, the record in question and the value expected. The first group of
 * methods checks one subsystem at a time from LineaRegistroTipo31/36/39 records, while the *Minps
 * and Adres methods walk register lists held in a TotalesTO and look up each administradora's
 * computed totals in a map keyed by its code, optionally netting them against a second map first.
 * The Pension, Salud, Riesgos and Cajas *Minps walks add their payments and affiliate counts into
 * a shared LineaRegistroTipo12, and the FSP, SENA, ICBF, ESAP and MinEdu checks store theirs
 * there; validarTotalesPlanilla then compares that accumulator with register 12, so it expects
 * them to have run first. Interest always comes from Utilidades.calcularIntereses, given an
 * amount, a payment date and a day count.
 */
package net.dordelix.validaciones.validador;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;

import net.dordelix.validaciones.estructura.LineaRegistroTipo1;
import net.dordelix.validaciones.estructura.LineaRegistroTipo10;
import net.dordelix.validaciones.estructura.LineaRegistroTipo11;
import net.dordelix.validaciones.estructura.LineaRegistroTipo12;
import net.dordelix.validaciones.estructura.LineaRegistroTipo3;
import net.dordelix.validaciones.estructura.LineaRegistroTipo31;
import net.dordelix.validaciones.estructura.LineaRegistroTipo36;
import net.dordelix.validaciones.estructura.LineaRegistroTipo39;
import net.dordelix.validaciones.estructura.LineaRegistroTipo4;
import net.dordelix.validaciones.estructura.LineaRegistroTipo5;
import net.dordelix.validaciones.estructura.LineaRegistroTipo6;
import net.dordelix.validaciones.estructura.LineaRegistroTipo7;
import net.dordelix.validaciones.estructura.LineaRegistroTipo8;
import net.dordelix.validaciones.estructura.LineaRegistroTipo9;
import net.dordelix.validaciones.estructura.LineaTotales;
import net.dordelix.validaciones.estructura.pensionado.LineaRegistroTipo1Pensionado;
import net.dordelix.validaciones.general.CodigoError;
import net.dordelix.validaciones.general.TipoArchivo;
import net.dordelix.validaciones.general.Utilidades;
import net.dordelix.validaciones.to.TotalesTO;

/**
 * Holds only static checks and no fields. Several methods overwrite values in the records and maps
 * they receive, so the netted figures stay in the caller's objects after a call returns.
 */
public class ValidadorTotales {
	
	/**
	 * Checks a pension summary: totales holds sums built from detail lines, linea the figures the
	 * file reports, linea36 the reported interest and linea39 the reported grand totals. When
	 * planillaN is true, the amounts of totalesA are subtracted from totales in place before any
	 * comparison, so calling again with the same objects subtracts a second time. The day count
	 * for every check and interest figure comes from validador.getDiasMora(), and fechaPago feeds
	 * every interest calculation.
	 */
	public static void validarTotalesPension(LineaRegistroTipo31 totales, LineaRegistroTipo31 totalesA, 
			boolean planillaN, LineaRegistroTipo31 linea, LineaRegistroTipo36 linea36,LineaRegistroTipo39 linea39, Validador validador, LocalDate fechaPago) {
		// The three contribution amounts are summed before totales is netted, so this sum is
		// corrected separately by totalDetalleA. Example: 500000 + 40000 + 10000 = 550000 in
		// totales and 300000 + 0 + 0 = 300000 in totalesA give a net detail of 250000.
		long totalCotizacionDetalle = totales.getCotizacion() +
				totales.getCotizacionVoluntariaAfiliado()  +
				totales.getCotizacionVoluntariaAportante();
		if(planillaN) {
			long totalDetalleA = totalesA.getCotizacion() +
					totalesA.getCotizacionVoluntariaAfiliado()  +
					totalesA.getCotizacionVoluntariaAportante();
			totalCotizacionDetalle = totalCotizacionDetalle - totalDetalleA;
			// Each field is overwritten with its net value. All comparisons and interest figures
			// below read these net amounts from totales, so this block has to come before them.
			totales.setIbc(					totales.getIbc() 							- totalesA.getIbc());
			totales.setCotizacion(			totales.getCotizacion() 					- totalesA.getCotizacion());
			totales.setCotizacionVoluntariaAfiliado(totales.getCotizacionVoluntariaAfiliado()- totalesA.getCotizacionVoluntariaAfiliado());
			totales.setCotizacionVoluntariaAportante(totales.getCotizacionVoluntariaAportante() - totalesA.getCotizacionVoluntariaAportante());
			totales.setFondoSolidaridad(	totales.getFondoSolidaridad() 				- totalesA.getFondoSolidaridad());
			totales.setFondoSubsistenci(	totales.getFondoSubsistenci() 				- totalesA.getFondoSubsistenci());
			totales.setTotalCotizacion(		totales.getTotalCotizacion() 				- totalesA.getTotalCotizacion());
		}
		// Each check compares the file's figure with the computed one and only registers an error;
		// nothing returns early, so one call can record many errors. The arguments run: reported
		// value first, then the record, then the expected value.
		if(linea.getIbc() != totales.getIbc())
			validador.registrarErrores(CodigoError.TOTALES_IBC_01, "AFP", "22-11", String.valueOf(linea.getIbc()), linea,String.valueOf(totales.getIbc()));

		if(linea.getCotizacion() != totales.getCotizacion())
			validador.registrarErrores(CodigoError.TOTALES_COTIZACION_01, "AFP", "3-6", String.valueOf(linea.getCotizacion()), linea,String.valueOf(totales.getCotizacion()));

		if(linea.getCotizacionVoluntariaAfiliado() != totales.getCotizacionVoluntariaAfiliado())
			validador.registrarErrores(CodigoError.TOTALES_APORTE_AFILIADO, "3-7", String.valueOf(linea.getCotizacionVoluntariaAfiliado()), linea,String.valueOf(totales.getCotizacionVoluntariaAfiliado()));

		if(linea.getCotizacionVoluntariaAportante() != totales.getCotizacionVoluntariaAportante())
			validador.registrarErrores(CodigoError.TOTALES_APORTE_APORTANTE, "3-8", String.valueOf(linea.getCotizacionVoluntariaAportante()), linea,String.valueOf(totales.getCotizacionVoluntariaAportante()));

		if(linea.getFondoSolidaridad() != totales.getFondoSolidaridad())
			validador.registrarErrores(CodigoError.TOTALES_FONDO_SOLIDARIDAD_1, "3-9", String.valueOf(linea.getFondoSolidaridad()), linea,String.valueOf(totales.getFondoSolidaridad()));

		if(linea.getFondoSubsistenci() != totales.getFondoSubsistenci())
			validador.registrarErrores(CodigoError.TOTALES_FONDO_SUBSISTENCIA_1, "3-10", String.valueOf(linea.getFondoSubsistenci()), linea,String.valueOf(totales.getFondoSubsistenci()));

		if(linea.getTotalCotizacion() != totales.getTotalCotizacion())
			validador.registrarErrores(CodigoError.TOTAL_COTIZACION_1, "3-15", String.valueOf(linea.getTotalCotizacion()), linea,String.valueOf(totales.getTotalCotizacion()));

		// The reported days late must match validador.getDiasMora(). That validator value, not the
		// reported one, drives every interest figure below, so a wrong day count in the file also
		// tends to show up as interest mismatches.
		if(linea36.getDiasMora() != validador.getDiasMora())
			validador.registrarErrores(CodigoError.DIAS_MORA,      "AFP" , "1-41"	, String.valueOf(linea36.getDiasMora()), linea36, String.valueOf(validador.getDiasMora()));

		// Interest on the net obligatory contribution only; the voluntary amounts and funds get
		// their own interest lines. This figure is reused in the 39-1 total and, for PEN_PENSION
		// files, in the 36-7 and 39-7 totals.
		long moraCotizacion = Utilidades.calcularIntereses(totales.getCotizacion(), fechaPago, validador.getDiasMora());
		if(linea36.getMoraCotizacion() != moraCotizacion)
			validador.registrarErrores(CodigoError.MORA_COTIZACION,  "AFP","36-2"		, String.valueOf(linea36.getMoraCotizacion()), linea36, String.valueOf(moraCotizacion));

		long moraFondoSolidaridad = Utilidades.calcularIntereses(totales.getFondoSolidaridad(), fechaPago, validador.getDiasMora());
		if(linea36.getMoraFondoSolidaridad() != moraFondoSolidaridad)
			validador.registrarErrores(CodigoError.MORA_FONDO_SOLIDARIDAD,  "36-3"		, String.valueOf(linea36.getMoraFondoSolidaridad()), linea36, String.valueOf(moraFondoSolidaridad));

		long moraFondoSubsistencia = Utilidades.calcularIntereses(totales.getFondoSubsistenci(), fechaPago, validador.getDiasMora());
		if(linea36.getMoraFondoSubsistencia() != moraFondoSubsistencia)
			validador.registrarErrores(CodigoError.MORA_FONDO_SUBSISTENCIA,  "36-4"		, String.valueOf(linea36.getMoraFondoSubsistencia()), linea36, String.valueOf(moraFondoSubsistencia));
		
		// Stays 0 unless the file type is TipoArchivo.PEN_PENSION. In that case the 39-1 total
		// below reduces to moraCotizacion plus totalCotizacionDetalle.
		long totalCotizacionVoluntaria = 0L;
		// Pension-only checks: interest on the voluntary affiliate contribution, its total with
		// the obligatory interest, the voluntary and obligatory totals in register 39, and the IBC
		// in register 39.
		if(validador.tipoArchivo.equals(TipoArchivo.PEN_PENSION)) {
			long moraCotizacioVoluntaria = Utilidades.calcularIntereses(totales.getCotizacionVoluntariaAfiliado(), fechaPago, validador.getDiasMora());
			if(linea36.getMoraCotizacionVoluntaria() != moraCotizacioVoluntaria)
				validador.registrarErrores(CodigoError.PEN_MORA_COTIZACION_VOLUNTARIA,  "36-6"		, String.valueOf(linea36.getMoraCotizacionVoluntaria()), linea36, String.valueOf(moraCotizacioVoluntaria));

			// Example: a contribution interest of 1200 and a voluntary interest of 80 give an
			// expected 36-7 value of 1280.
			long totalMoraCotizacion = moraCotizacion + moraCotizacioVoluntaria;
			if(linea36.getMoraTotalCotizacion() != totalMoraCotizacion)
				validador.registrarErrores(CodigoError.PEN_MORA_COTIZACION_TOTAL,  "36-7"		, String.valueOf(linea36.getMoraTotalCotizacion()), linea36, String.valueOf(totalMoraCotizacion));
			
			// The voluntary affiliate contribution plus its own interest: with 40000 and 80 the
			// expected 39-6 value is 40080. The variable keeps this value for the 39-1 total after
			// the block ends.
			totalCotizacionVoluntaria = moraCotizacioVoluntaria +  totales.getCotizacionVoluntariaAfiliado();
			if(linea39.getTotalCotizacionVoluntaria() != totalCotizacionVoluntaria)
				validador.registrarErrores(CodigoError.PEN_TOTALES_COTIZACION_VOLUNTARIA, "39-6", String.valueOf(linea39.getTotalCotizacionVoluntaria()), linea39,String.valueOf(totalCotizacionVoluntaria));
			
			// Adds the voluntary total, the obligatory interest and the net detail sum, which
			// itself already includes the voluntary affiliate amount. With 40080, 1200 and 250000
			// the expected 39-7 figure is 291280.
			long totalCotizacionObligatoria = totalCotizacionVoluntaria + moraCotizacion + totalCotizacionDetalle;
			if(linea39.getTotalCotizacionObligatoria() != totalCotizacionObligatoria)
				validador.registrarErrores(CodigoError.PEN_TOTALES_COTIZACION_OBILIGATORIA, "39-7", String.valueOf(linea39.getTotalCotizacionObligatoria()), linea39,String.valueOf(totalCotizacionObligatoria));
		
			if(linea39.getIbc() != totales.getIbc())
				validador.registrarErrores(CodigoError.PEN_TOTALES_IBC_01, "AFP", "39-9", String.valueOf(linea39.getIbc()), linea, String.valueOf(totales.getIbc()));
		}
		
		
		// With the same numbers, a file that is not PEN_PENSION expects 1200 + 250000 + 0 = 251200
		// for 39-1, and a PEN_PENSION file expects 1200 + 250000 + 40080 = 291280.
		long totalCotizacion = moraCotizacion + totalCotizacionDetalle + totalCotizacionVoluntaria;
		if(linea39.getTotalCotizacion() != totalCotizacion)
			validador.registrarErrores(CodigoError.TOTALES_COTIZACION_02, "AFP", "39-1", String.valueOf(linea39.getTotalCotizacion()), linea39,String.valueOf(totalCotizacion));
		
		// The solidarity fund total is its net amount plus its own interest. The subsistence fund
		// below follows the same pattern, for example 3000 + 9 = 3009.
		long totalFondoSolidaridad = moraFondoSolidaridad + totales.getFondoSolidaridad();
		if(linea39.getTotalFondoSolidaridad() != totalFondoSolidaridad)
			validador.registrarErrores(CodigoError.TOTALES_FONDO_SOLIDARIDAD_2, "39-2", String.valueOf(linea39.getTotalFondoSolidaridad()), linea39,String.valueOf(totalFondoSolidaridad));
		
		long totalFondoSubsistencia = moraFondoSubsistencia + totales.getFondoSubsistenci();
		if(linea39.getTotalFondoSubsustencia() != totalFondoSubsistencia)
			validador.registrarErrores(CodigoError.TOTALES_FONDO_SUBSISTENCIA_2, "39-3", String.valueOf(linea39.getTotalFondoSubsustencia()), linea39,String.valueOf(totalFondoSubsistencia));
		
	}

	/**
	 * Salud counterpart of the pension check, covering IBC, contribution and UPC. With planillaN,
	 * only these three fields are netted in place against totalesA. Interest is then derived
	 * separately for contribution and UPC from validador.getDiasMora() and fechaPago, and each
	 * amount plus its interest is checked against register 39.
	 */
	public static void validarTotalesSalud(LineaRegistroTipo31 totales, LineaRegistroTipo31 totalesA, 
			boolean planillaN, LineaRegistroTipo31 linea, LineaRegistroTipo36 linea36, LineaRegistroTipo39 linea39, Validador validador, LocalDate fechaPago) {
		if(planillaN) {
			totales.setIbc(					totales.getIbc() 							- totalesA.getIbc());
			totales.setCotizacion(			totales.getCotizacion() 					- totalesA.getCotizacion());
			totales.setTotalUPC(			totales.getTotalUPC() 						- totalesA.getTotalUPC());
		}
		if(linea.getIbc() != totales.getIbc())
			validador.registrarErrores(CodigoError.TOTALES_IBC_01, "EPS", "22-11", String.valueOf(linea.getIbc()), linea,String.valueOf(totales.getIbc()));

		if(linea.getCotizacion() != totales.getCotizacion())
			validador.registrarErrores(CodigoError.TOTALES_COTIZACION_01, "EPS", "3-6", String.valueOf(linea.getCotizacion()), linea,String.valueOf(totales.getCotizacion()));

		// Unlike the IBC and contribution checks above, this call passes no subsystem label before
		// the field reference.
		if(linea.getTotalUPC() != totales.getTotalUPC())
			validador.registrarErrores(CodigoError.TOTALES_UPC_1,     "5-7"  , String.valueOf(linea.getTotalUPC()), linea,String.valueOf(totales.getTotalUPC()));

		if(linea36.getDiasMora() != validador.getDiasMora())
			validador.registrarErrores(CodigoError.DIAS_MORA,      "EPS" , "36-1"	, String.valueOf(linea36.getDiasMora()), linea36, String.valueOf(validador.getDiasMora()));

		long moraCotizacion = Utilidades.calcularIntereses(totales.getCotizacion(), fechaPago, validador.getDiasMora());
		if(linea36.getMoraCotizacion() != moraCotizacion)
			validador.registrarErrores(CodigoError.MORA_COTIZACION,  "EPS","36-2"		, String.valueOf(linea36.getMoraCotizacion()), linea36, String.valueOf(moraCotizacion));

		// UPC interest uses the same day count and payment date as the contribution interest,
		// applied to the net UPC sum.
		long moraUPC = Utilidades.calcularIntereses(totales.getTotalUPC(), fechaPago, validador.getDiasMora());
		if(linea36.getMoraUPC() != moraUPC)
			validador.registrarErrores(CodigoError.MORA_UPC,  "36-5"		, String.valueOf(linea36.getMoraUPC()), linea36, String.valueOf(moraUPC));
		
		
		// The expected total is the net contribution plus its interest, e.g. 300000 + 900 =
		// 300900. UPC is summed on its own below in the same way, e.g. 50000 + 150 = 50150.
		long totalCotizacion = moraCotizacion + totales.getCotizacion();
		if(linea39.getTotalCotizacion() != totalCotizacion)
			validador.registrarErrores(CodigoError.TOTALES_COTIZACION_02, "EPS", "39-1", String.valueOf(linea39.getTotalCotizacion()), linea39,String.valueOf(totalCotizacion));
		
		long totalUPC = moraUPC + totales.getTotalUPC();
		if(linea39.getTotalUPC() != totalUPC)
			validador.registrarErrores(CodigoError.TOTALES_UPC_2, "39", "39-4", String.valueOf(linea39.getTotalUPC()), linea39, String.valueOf(totalUPC));
			
		// The IBC in register 39 is compared with the net IBC only for TipoArchivo.PEN_SALUD
		// files.
		if(validador.tipoArchivo.equals(TipoArchivo.PEN_SALUD)) {
			if(linea39.getIbc() != totales.getIbc())
				validador.registrarErrores(CodigoError.PEN_TOTALES_IBC_01, "EPS", "39-9", String.valueOf(linea39.getIbc()), linea, String.valueOf(totales.getIbc()));
		}
	}

	/**
	 * Check for the "ARL" label. Only IBC and contribution are netted when planillaN is true, and
	 * only one interest figure, on the contribution, is derived.
	 */
	public static void validarTotalesRiesgos(LineaRegistroTipo31 totales, LineaRegistroTipo31 totalesA, 
			boolean planillaN, LineaRegistroTipo31 linea, LineaRegistroTipo36 linea36,LineaRegistroTipo39 linea39, Validador validador, LocalDate fechaPago) {
		if(planillaN) {
			totales.setIbc(					totales.getIbc() 							- totalesA.getIbc());
			totales.setCotizacion(			totales.getCotizacion() 					- totalesA.getCotizacion());

		}
		if(linea.getIbc() != totales.getIbc())
			validador.registrarErrores(CodigoError.TOTALES_IBC_01, "ARL", "22-11", String.valueOf(linea.getIbc()), linea,String.valueOf(totales.getIbc()));

		if(linea.getCotizacion() != totales.getCotizacion())
			validador.registrarErrores(CodigoError.TOTALES_COTIZACION_01, "ARL", "3-6", String.valueOf(linea.getCotizacion()), linea,String.valueOf(totales.getCotizacion()));

		if(linea36.getDiasMora() != validador.getDiasMora())
			validador.registrarErrores(CodigoError.DIAS_MORA,      "ARL" , "1-41"	, String.valueOf(linea36.getDiasMora()), linea36, String.valueOf(validador.getDiasMora()));

		long moraCotizacion = Utilidades.calcularIntereses(totales.getCotizacion(), fechaPago, validador.getDiasMora());
		if(linea36.getMoraCotizacion() != moraCotizacion)
			validador.registrarErrores(CodigoError.MORA_COTIZACION,  "ARL","36-2"		, String.valueOf(linea36.getMoraCotizacion()), linea36, String.valueOf(moraCotizacion));
		
		// The same expected value, contribution plus interest, is checked against two different
		// register 39 fields: the total contribution (39-1) and the net contributions (39-5).
		// Example: 120000 + 360 = 120360 must appear in both.
		long totalCotizacion = moraCotizacion + totales.getCotizacion();
		if(linea39.getTotalCotizacion() != totalCotizacion)
			validador.registrarErrores(CodigoError.TOTALES_COTIZACION_02, "ARL", "39-1", String.valueOf(linea39.getTotalCotizacion()), linea39,String.valueOf(totalCotizacion));
		if(linea39.getNetoAportes() != totalCotizacion)
			validador.registrarErrores(CodigoError.TOTALES_NETO_APORTES, "39-5", String.valueOf(linea39.getNetoAportes()), linea39,String.valueOf(totalCotizacion));
	}

	/**
	 * Check for the "CCF" label. It follows the same sequence as the ARL check without the
	 * net-contributions comparison: net IBC and contribution, reported days late, contribution
	 * interest, then contribution plus interest.
	 */
	public static void validarTotalesCajas(LineaRegistroTipo31 totales, LineaRegistroTipo31 totalesA, 
			boolean planillaN, LineaRegistroTipo31 linea, LineaRegistroTipo36 linea36,LineaRegistroTipo39 linea39, Validador validador, LocalDate fechaPago) {
		if(planillaN) {
			totales.setIbc(					totales.getIbc() 							- totalesA.getIbc());
			totales.setCotizacion(			totales.getCotizacion() 					- totalesA.getCotizacion());
		}
		if(linea.getIbc() != totales.getIbc())
			validador.registrarErrores(CodigoError.TOTALES_IBC_01, "CCF", "22-11", String.valueOf(linea.getIbc()), linea,String.valueOf(totales.getIbc()));

		if(linea.getCotizacion() != totales.getCotizacion())
			validador.registrarErrores(CodigoError.TOTALES_COTIZACION_01, "CCF", "3-6", String.valueOf(linea.getCotizacion()), linea,String.valueOf(totales.getCotizacion()));

		if(linea36.getDiasMora() != validador.getDiasMora())
			validador.registrarErrores(CodigoError.DIAS_MORA,      "CCF" , "1-41"	, String.valueOf(linea36.getDiasMora()), linea36, String.valueOf(validador.getDiasMora()));

		// Interest is taken on the contribution after netting, so with planillaN the subtracted
		// amounts earn no interest here.
		long moraCotizacion = Utilidades.calcularIntereses(totales.getCotizacion(), fechaPago, validador.getDiasMora());
		if(linea36.getMoraCotizacion() != moraCotizacion)
			validador.registrarErrores(CodigoError.MORA_COTIZACION,  "CCF","36-2"		, String.valueOf(linea36.getMoraCotizacion()), linea36, String.valueOf(moraCotizacion));
		
		long totalCotizacion = moraCotizacion + totales.getCotizacion();
		if(linea39.getTotalCotizacion() != totalCotizacion)
			validador.registrarErrores(CodigoError.TOTALES_COTIZACION_02, "CCF", "39-1", String.valueOf(linea39.getTotalCotizacion()), linea39,String.valueOf(totalCotizacion));
	}

	/**
	 * Same steps as validarTotalesCajas with the "SENA" label in every error. The ICBF method
	 * below repeats them too, so a change to the sequence in one usually needs the same change in
	 * the others.
	 */
	public static void validarTotalesSENA(LineaRegistroTipo31 totales, LineaRegistroTipo31 totalesA, 
			boolean planillaN, LineaRegistroTipo31 linea, LineaRegistroTipo36 linea36,LineaRegistroTipo39 linea39, Validador validador, LocalDate fechaPago) {
		if(planillaN) {
			totales.setIbc(					totales.getIbc() 							- totalesA.getIbc());
			totales.setCotizacion(			totales.getCotizacion() 					- totalesA.getCotizacion());
		}
		if(linea.getIbc() != totales.getIbc())
			validador.registrarErrores(CodigoError.TOTALES_IBC_01, "SENA", "22-11", String.valueOf(linea.getIbc()), linea,String.valueOf(totales.getIbc()));

		if(linea.getCotizacion() != totales.getCotizacion())
			validador.registrarErrores(CodigoError.TOTALES_COTIZACION_01, "SENA", "3-6", String.valueOf(linea.getCotizacion()), linea,String.valueOf(totales.getCotizacion()));

		if(linea36.getDiasMora() != validador.getDiasMora())
			validador.registrarErrores(CodigoError.DIAS_MORA,      "SENA" , "1-41"	, String.valueOf(linea36.getDiasMora()), linea36, String.valueOf(validador.getDiasMora()));

		long moraCotizacion = Utilidades.calcularIntereses(totales.getCotizacion(), fechaPago, validador.getDiasMora());
		if(linea36.getMoraCotizacion() != moraCotizacion)
			validador.registrarErrores(CodigoError.MORA_COTIZACION,  "SENA","36-2"		, String.valueOf(linea36.getMoraCotizacion()), linea36, String.valueOf(moraCotizacion));
		
		long totalCotizacion = moraCotizacion + totales.getCotizacion();
		if(linea39.getTotalCotizacion() != totalCotizacion)
			validador.registrarErrores(CodigoError.TOTALES_COTIZACION_02, "SENA", "39-1", String.valueOf(linea39.getTotalCotizacion()), linea39,String.valueOf(totalCotizacion));
	}

	/**
	 * Same steps as the SENA and Cajas checks under the "ICBF" label. totales is again netted in
	 * place when planillaN is true.
	 */
	public static void validarTotalesICBF(LineaRegistroTipo31 totales, LineaRegistroTipo31 totalesA,
			boolean planillaN, LineaRegistroTipo31 linea, LineaRegistroTipo36 linea36,LineaRegistroTipo39 linea39, Validador validador, LocalDate fechaPago) {
		if(planillaN) {
			totales.setIbc(					totales.getIbc() 							- totalesA.getIbc());
			totales.setCotizacion(			totales.getCotizacion() 					- totalesA.getCotizacion());
		}
		if(linea.getIbc() != totales.getIbc())
			validador.registrarErrores(CodigoError.TOTALES_IBC_01, "ICBF", "22-11", String.valueOf(linea.getIbc()), linea,String.valueOf(totales.getIbc()));

		if(linea.getCotizacion() != totales.getCotizacion())
			validador.registrarErrores(CodigoError.TOTALES_COTIZACION_01, "ICBF", "3-6", String.valueOf(linea.getCotizacion()), linea,String.valueOf(totales.getCotizacion()));

		if(linea36.getDiasMora() != validador.getDiasMora())
			validador.registrarErrores(CodigoError.DIAS_MORA,      "ICBF" , "1-41"	, String.valueOf(linea36.getDiasMora()), linea36, String.valueOf(validador.getDiasMora()));

		long moraCotizacion = Utilidades.calcularIntereses(totales.getCotizacion(), fechaPago, validador.getDiasMora());
		if(linea36.getMoraCotizacion() != moraCotizacion)
			validador.registrarErrores(CodigoError.MORA_COTIZACION,  "ICBF","36-2"		, String.valueOf(linea36.getMoraCotizacion()), linea36, String.valueOf(moraCotizacion));
		
		long totalCotizacion = moraCotizacion + totales.getCotizacion();
		if(linea39.getTotalCotizacion() != totalCotizacion)
			validador.registrarErrores(CodigoError.TOTALES_COTIZACION_02, "ICBF", "39-1", String.valueOf(linea39.getTotalCotizacion()), linea39,String.valueOf(totalCotizacion));
	}

	/**
	 * Compares a recomputed LineaTotales with the one read from the file, without changing either.
	 * The expected contribution, interest base and payment all come from lineaTotalesReal, and the
	 * reported values from lineaTotalesArchivo.
	 */
	public static void validarTotalesFSP(LineaTotales lineaTotalesReal, LineaTotales lineaTotalesArchivo, Validador validador,
			LocalDate fechaPago) {
		if(lineaTotalesReal.getTotalCotizacion() != lineaTotalesArchivo.getTotalCotizacion())
			validador.registrarErrores(CodigoError.PEN_VALOR_PAGAR_TOTALES_FSP, "22-11", String.valueOf(lineaTotalesArchivo.getTotalCotizacion()), lineaTotalesArchivo,String.valueOf(lineaTotalesReal.getTotalCotizacion()));
		// The expected day count comes from the validator, not from either LineaTotales.
		if(lineaTotalesArchivo.getDiasMora() != validador.getDiasMora())
			validador.registrarErrores(CodigoError.PEN_DIAS_MORA_FSP, "1-41", String.valueOf(lineaTotalesArchivo.getDiasMora()), lineaTotalesArchivo,String.valueOf(validador.getDiasMora()));
		// Interest is derived from the computed total, not the reported one. A wrong reported
		// total therefore raises its own error without also shifting the expected interest.
		long moraCotizacion = Utilidades.calcularIntereses(lineaTotalesReal.getTotalCotizacion(), fechaPago, validador.getDiasMora());
		if(lineaTotalesArchivo.getInteresesCotizacion() != moraCotizacion)
			validador.registrarErrores(CodigoError.PEN_MORA_COTIZACION_FSP, "36-2", String.valueOf(lineaTotalesArchivo.getInteresesCotizacion()), lineaTotalesArchivo,String.valueOf(moraCotizacion));
		// The expected payment is the computed total plus interest: 80000 plus 240 gives 80240 for
		// getTotalPago().
		long totalAportes = lineaTotalesReal.getTotalCotizacion() + moraCotizacion;
		if(lineaTotalesArchivo.getTotalPago() != totalAportes)
			validador.registrarErrores(CodigoError.PEN_TOTAL_PAGO_FSP, "3-15", String.valueOf(lineaTotalesArchivo.getTotalPago()), lineaTotalesArchivo,String.valueOf(totalAportes));
	}
	
	/**
	 * Same four comparisons as validarTotalesFSP, reported with the PEN_*_CCF error codes instead
	 * of the FSP ones.
	 */
	public static void validarTotalesCajasPensionados(LineaTotales lineaTotalesReal, LineaTotales lineaTotalesArchivo, Validador validador,
			LocalDate fechaPago) {
		if(lineaTotalesReal.getTotalCotizacion() != lineaTotalesArchivo.getTotalCotizacion())
			validador.registrarErrores(CodigoError.PEN_VALOR_PAGAR_TOTALES_CCF, "22-11", String.valueOf(lineaTotalesArchivo.getTotalCotizacion()), lineaTotalesArchivo,String.valueOf(lineaTotalesReal.getTotalCotizacion()));
		
		if(lineaTotalesArchivo.getDiasMora() != validador.getDiasMora())
			validador.registrarErrores(CodigoError.PEN_DIAS_MORA_CCF, "1-41", String.valueOf(lineaTotalesArchivo.getDiasMora()), lineaTotalesArchivo,String.valueOf(validador.getDiasMora()));
		
		// Same interest rule as the FSP variant: the computed total, the validator's day count and
		// fechaPago.
		long moraCotizacion = Utilidades.calcularIntereses(lineaTotalesReal.getTotalCotizacion(), fechaPago, validador.getDiasMora());
		if(lineaTotalesArchivo.getInteresesCotizacion() != moraCotizacion)
			validador.registrarErrores(CodigoError.PEN_MORA_COTIZACION_CCF, "36-2", String.valueOf(lineaTotalesArchivo.getInteresesCotizacion()), lineaTotalesArchivo,String.valueOf(moraCotizacion));
		
		long totalAportes = lineaTotalesReal.getTotalCotizacion() + moraCotizacion;
		if(lineaTotalesArchivo.getTotalPago() != totalAportes)
			validador.registrarErrores(CodigoError.PEN_TOTAL_PAGO_CCF, "3-15", String.valueOf(lineaTotalesArchivo.getTotalPago()), lineaTotalesArchivo,String.valueOf(totalAportes));
	}

	/**
	 * Walks the type-3 registers of the file. For each register whose administradora code is a key
	 * of mapaTotales, it nets the computed entry against mapaLineaA, adds the payment and
	 * affiliate count into lineaTotales, and compares the contribution, voluntary, fund,
	 * days-late, interest, total and affiliate figures. A register whose code is missing from
	 * mapaTotales yields TOTALES_NO_ENCONTRADOS. Computed entries with no matching register
	 * produce no error here, and a null register list skips everything.
	 */
	public static void validarTotalesPensionMinps(HashMap<String, LineaTotales> mapaTotales, HashMap<String, LineaTotales> mapaLineaA, TotalesTO totalesArchivo,
		LocalDate fechaVencimiento, long pDiasMora, Validador validador, LocalDate fechaPago, boolean noValidaIntereses, LineaRegistroTipo12 lineaTotales) {
		// The record type label sent with every error raised in the loop.
		String tipoRegistro = "3";
		if(totalesArchivo.getLineaRegistro3() != null)
			totalesArchivo.getLineaRegistro3().forEach(p -> {
				
				if(mapaTotales.containsKey(p.getAdministradora())) {
					// The expected days late start from pDiasMora for each register. The override
					// below can lower them for one administradora without affecting the next one.
					long diasMoraReportado=pDiasMora;
					// Map values are typed LineaTotales. An entry stored under a code that appears
					// in a type-3 register must be a LineaRegistroTipo3, or this cast throws
					// ClassCastException.
					LineaRegistroTipo3 totalAfp = (LineaRegistroTipo3 ) mapaTotales.get(p.getAdministradora());
					// Netting runs only when mapaLineaA holds the same code; a null or empty map
					// skips it. The entry in mapaTotales is changed in place, so a second walk
					// over the same map subtracts again. Example: 900000 computed minus 300000
					// from mapaLineaA leaves 600000.
					if(mapaLineaA != null && mapaLineaA.size() != 0 && mapaLineaA.containsKey(p.getAdministradora())) {
						LineaRegistroTipo3 totalAfpA = (LineaRegistroTipo3 ) mapaLineaA.get(p.getAdministradora());	
						totalAfp.setTotalCotizacion(			totalAfp.getTotalCotizacion() 					- totalAfpA.getTotalCotizacion());
						totalAfp.setTotalCotizacionVolAfiliado(	totalAfp.getTotalCotizacionVolAfiliado() 		- totalAfpA.getTotalCotizacionVolAfiliado());
						totalAfp.setTotalCotizacionVolAportante(totalAfp.getTotalCotizacionVolAportante() 		- totalAfpA.getTotalCotizacionVolAportante());
						totalAfp.setTotalAporteSolidaridad(		totalAfp.getTotalAporteSolidaridad() 			- totalAfpA.getTotalAporteSolidaridad());
						totalAfp.setTotalAporteSusbsistencia(	totalAfp.getTotalAporteSusbsistencia() 			- totalAfpA.getTotalAporteSusbsistencia());
					}
					// The payment added to the planilla accumulator is the five net amounts, with
					// no interest.
					long totalPago = totalAfp.getTotalCotizacion() 				+
									 totalAfp.getTotalCotizacionVolAfiliado() 	+ 
									 totalAfp.getTotalCotizacionVolAportante() 	+
									 totalAfp.getTotalAporteSolidaridad() 		+
									 totalAfp.getTotalAporteSusbsistencia();
					// The payment and affiliate count are added rather than assigned, so several
					// type-3 registers sum into one AFP total and one count. The count is the size
					// of the entry's employee list.
					lineaTotales.setTotalPagoAFP(lineaTotales.getTotalPagoAFP() + totalPago);
					lineaTotales.setNumeroAfiliadosAFP(lineaTotales.getNumeroAfiliadosAFP() + totalAfp.getLstEmpleados().size());
					// Comparisons use the netted entry, so when mapaLineaA holds the code, the
					// register is expected to report the net figure.
					if(totalAfp.getTotalCotizacion() != p.getTotalCotizacion()) 
						validador.registrarErrores(CodigoError.TOTALES_COTIZACION_03	, tipoRegistro, "3-6"  , String.valueOf(p.getTotalCotizacion()), p,String.valueOf(totalAfp.getTotalCotizacion()));

					if(totalAfp.getTotalCotizacionVolAfiliado() != p.getTotalCotizacionVolAfiliado())
						validador.registrarErrores(CodigoError.TOTALES_COTIZACION_VOL_AF		, tipoRegistro, "3-7" , String.valueOf(p.getTotalCotizacionVolAfiliado()), p,String.valueOf(totalAfp.getTotalCotizacionVolAfiliado()));
		
					if(totalAfp.getTotalCotizacionVolAportante() != p.getTotalCotizacionVolAportante()) 
						validador.registrarErrores(CodigoError.TOTALES_COTIZACION_VOL_APOR		, tipoRegistro, "3-8" , String.valueOf(p.getTotalCotizacionVolAportante()), p,String.valueOf(totalAfp.getTotalCotizacionVolAportante()));

					if(totalAfp.getTotalAporteSolidaridad() != p.getTotalAporteSolidaridad())
						validador.registrarErrores(CodigoError.TOTALES_APORTE_SOLIDARIDAD		, tipoRegistro, "3-9" , String.valueOf(p.getTotalAporteSolidaridad()), p,String.valueOf(totalAfp.getTotalAporteSolidaridad()));
		
					if(totalAfp.getTotalAporteSusbsistencia() != p.getTotalAporteSusbsistencia())
						validador.registrarErrores(CodigoError.TOTALES_APORTE_SUBSISTENCIA	, tipoRegistro, "3-10", String.valueOf(p.getTotalAporteSusbsistencia()), p,String.valueOf(totalAfp.getTotalAporteSusbsistencia()));

					// When the register reports zero days and noValidaIntereses is true, zero
					// becomes the expected value. No DIAS_MORA_1 error is then raised, and all
					// three interest figures below are computed with zero days. Example: pDiasMora
					// 12, reported 0 and flag true give an expected 0; with the flag false the
					// expected value stays 12 and the register is flagged.
					if(p.getDiasMora()==0 && noValidaIntereses) diasMoraReportado=0;
					if(diasMoraReportado != p.getDiasMora())
						validador.registrarErrores(CodigoError.DIAS_MORA_1					, tipoRegistro, "3-11"  , String.valueOf(p.getDiasMora()), p,String.valueOf(diasMoraReportado));

					// Each interest figure uses the netted amount and the expected day count, not
					// the day count the file states.
					long moraCotizacion = Utilidades.calcularIntereses(totalAfp.getTotalCotizacion(), fechaPago, diasMoraReportado);
					if(moraCotizacion != p.getInteresesCotizacion())
						validador.registrarErrores(CodigoError.TOTALES_INTERESES_COTIZACION_01	, tipoRegistro, "3-12", String.valueOf(p.getInteresesCotizacion()), p,String.valueOf(moraCotizacion));

					long moraSolidaridad = Utilidades.calcularIntereses(totalAfp.getTotalAporteSolidaridad(), fechaPago, diasMoraReportado);
					if(moraSolidaridad != p.getInteresesSolidaridad())
						validador.registrarErrores(CodigoError.TOTALES_INTERESES_SOLIDARIDAD_01, tipoRegistro, "3-13", String.valueOf(p.getInteresesSolidaridad()), p,String.valueOf(moraSolidaridad));

					long moraSubsistencia = Utilidades.calcularIntereses(totalAfp.getTotalAporteSusbsistencia(), fechaPago, diasMoraReportado);
					if(moraSubsistencia != p.getInteresesSubsistencia())
						validador.registrarErrores(CodigoError.TOTALES_INTERESES_SUBSISTENCIA_01, tipoRegistro, "3-14", String.valueOf(p.getInteresesSubsistencia()), p,String.valueOf(moraSubsistencia));

					// Expected total payment: the five net amounts plus the three interest
					// figures; the voluntary amounts have no interest term. Example: 600000 +
					// 20000 + 0 + 6000 + 6000 = 632000, plus interest of 1800 + 18 + 18, gives
					// 633836.
					long totalPagar = totalAfp.getTotalCotizacion() 				+
							  		  totalAfp.getTotalCotizacionVolAfiliado() 	+ 
							  		  totalAfp.getTotalCotizacionVolAportante() 	+
							  		  totalAfp.getTotalAporteSolidaridad() 			+
							  		  totalAfp.getTotalAporteSusbsistencia() 		+
							  		  moraCotizacion 								+ 
							  		  moraSolidaridad 								+
							  		  moraSubsistencia;
					if(totalPagar != p.getTotalPago())
						validador.registrarErrores(CodigoError.TOTALES_PAGAR_01				, tipoRegistro, "3-15", String.valueOf(p.getTotalPago()), p,String.valueOf(totalPagar));
	
					// Compares the size of the computed employee list with the number of
					// affiliates the register declares.
					if(totalAfp.getLstEmpleados() != null && totalAfp.getLstEmpleados().size() != p.getNumeroAFiliados())
						validador.registrarErrores(CodigoError.NUMERO_AFILIADOS_01			, tipoRegistro, "3-16", String.valueOf(p.getNumeroAFiliados()), p, String.valueOf(totalAfp.getLstEmpleados().size()));
				}
				else
					validador.registrarErrores(CodigoError.TOTALES_NO_ENCONTRADOS	, p.getAdministradora(), "3-3", String.valueOf(p.getAdministradora()), p, "");
			});
	}

	/**
	 * Checks the single type-4 register against the computed entry stored under the fixed key
	 * "FSP001". No second map is taken, so nothing is netted, and the payment date comes from the
	 * header encabezado. When the register is missing or the key is absent, nothing runs and no
	 * not-found error is raised.
	 */
	public static void validarTotalesFSPMinps(HashMap<String, LineaTotales> mapaTotales, TotalesTO totalesArchivo,
			LocalDate fechaVencimiento, long pDiasMora, Validador validador, LineaRegistroTipo1Pensionado encabezado, LineaRegistroTipo12 lineaTotales) {
		
		String tipoRegistro = "4";
		LineaRegistroTipo4 p = totalesArchivo.getLineaRegistro4();
		
		// The entry under "FSP001" must be a LineaRegistroTipo4 for the cast below to succeed.
		if(p != null && mapaTotales.containsKey("FSP001")) {
			long diasMoraReportado=pDiasMora;
			LineaRegistroTipo4 totalAdm = (LineaRegistroTipo4 ) mapaTotales.get("FSP001");
			if(totalAdm.getTotalCotizacion() != p.getTotalCotizacion()) 
				validador.registrarErrores(CodigoError.TOTALES_COTIZACION_03	, tipoRegistro, "4-6"  , String.valueOf(p.getTotalCotizacion()), p,String.valueOf(totalAdm.getTotalCotizacion()));
			
			// The FSP payment is stored, not added, into lineaTotales, and it excludes interest.
			lineaTotales.setTotalPagoFSP(totalAdm.getTotalCotizacion());
			
			// Here the zero-days override applies when the register reports zero and
			// encabezado.validarInteresesPlanilla() returns true.
			if(p.getDiasMora()==0 && encabezado.validarInteresesPlanilla()) diasMoraReportado=0;
			if(diasMoraReportado != p.getDiasMora())
				validador.registrarErrores(CodigoError.DIAS_MORA_1					, tipoRegistro, "4-7"  , String.valueOf(p.getDiasMora()), p,String.valueOf(diasMoraReportado));

			
			// The expected interest is computed from the computed contribution, the header's
			// payment date and the expected day count.
			long moraCotizacion = Utilidades.calcularIntereses(totalAdm.getTotalCotizacion(), encabezado.getFechaPago(), diasMoraReportado);
			if(moraCotizacion != p.getInteresesCotizacion())
				validador.registrarErrores(CodigoError.TOTALES_INTERESES_COTIZACION_01	, tipoRegistro, "4-8", String.valueOf(p.getInteresesCotizacion()), p,String.valueOf(moraCotizacion));
			
		}
		
	}

	/**
	 * Type-5 counterpart of the pension walk. For each administradora code it nets and checks
	 * contribution and UPC, then derives a separate interest, subtotal and total for each.
	 * Registers with unknown codes raise TOTALES_NO_ENCONTRADOS, and a null list skips the walk.
	 */
	public static void validarTotalesSaludMinps(HashMap<String, LineaTotales> mapaTotales, HashMap<String, LineaTotales> mapaLineaA,
			TotalesTO totalesArchivo, LocalDate fechaVencimiento, long pDiasMora, Validador validador, LocalDate fechaPago, boolean noValidaIntereses, LineaRegistroTipo12 lineaTotales) {
		
		String tipoRegistro = "5";
		if(totalesArchivo.getLineaRegistro5() != null)
			totalesArchivo.getLineaRegistro5().forEach(p -> {
				if(mapaTotales.containsKey(p.getAdministradora())) {
					long diasMoraReportado=pDiasMora;
					LineaRegistroTipo5 totalEps = (LineaRegistroTipo5 ) mapaTotales.get(p.getAdministradora());
					// Only contribution and UPC are netted; the entry in mapaTotales keeps the
					// netted values after the call.
					if(mapaLineaA != null && mapaLineaA.size() != 0 && mapaLineaA.containsKey(p.getAdministradora())) {
						LineaRegistroTipo5 totalAfpA = (LineaRegistroTipo5 ) mapaLineaA.get(p.getAdministradora());	
						totalEps.setTotalCotizacion(	totalEps.getTotalCotizacion() 				- totalAfpA.getTotalCotizacion());
						totalEps.setTotalUPC(			totalEps.getTotalUPC() 						- totalAfpA.getTotalUPC());
					}
					// The payment added to lineaTotales is contribution plus UPC without interest,
					// e.g. 400000 + 50000 = 450000. Both the payment and the affiliate count
					// accumulate across registers.
					long totalPago = totalEps.getTotalCotizacion() + totalEps.getTotalUPC();
					lineaTotales.setTotalPagoEPS(lineaTotales.getTotalPagoEPS()+totalPago);
					lineaTotales.setNumeroAfiliadosEPS(lineaTotales.getNumeroAfiliadosEPS() + totalEps.getLstEmpleados().size());
					if(totalEps.getTotalCotizacion() != p.getTotalCotizacion()) 
						validador.registrarErrores(CodigoError.TOTALES_COTIZACION_03	, tipoRegistro, "5-6"  , String.valueOf(p.getTotalCotizacion()), p,String.valueOf(totalEps.getTotalCotizacion()));

					if(totalEps.getTotalUPC() != p.getTotalUPC())
						validador.registrarErrores(CodigoError.TOTALES_UPC_2					, tipoRegistro, "5-7" , String.valueOf(p.getTotalUPC()), p,String.valueOf(totalEps.getTotalUPC()));

					// Same zero-days override as the pension walk, driven by the noValidaIntereses
					// parameter.
					if(p.getDiasMora()==0 && noValidaIntereses) diasMoraReportado=0;
					if(diasMoraReportado != p.getDiasMora())
						validador.registrarErrores(CodigoError.DIAS_MORA_1					, tipoRegistro, "5-13"  , String.valueOf(p.getDiasMora()), p,String.valueOf(diasMoraReportado));

					long moraCotizacion = Utilidades.calcularIntereses(totalEps.getTotalCotizacion(), fechaPago, diasMoraReportado);
					if(moraCotizacion != p.getInteresesCotizacion())
						validador.registrarErrores(CodigoError.TOTALES_INTERESES_COTIZACION_01	, tipoRegistro, "5-14", String.valueOf(p.getInteresesCotizacion()), p,String.valueOf(moraCotizacion));

					long moraUPC = Utilidades.calcularIntereses(totalEps.getTotalUPC(), fechaPago, diasMoraReportado);
					if(moraUPC != p.getInteresesUPC())
						validador.registrarErrores(CodigoError.TOTALES_INTERESES_UPC_01, tipoRegistro, "5-15", String.valueOf(p.getInteresesUPC()), p,String.valueOf(moraUPC));

					// Each subtotal pairs an amount with its own interest, and the total payment
					// is their sum. Example: 400000 + 1200 = 401200 and 50000 + 150 = 50150, for a
					// total of 451350.
					long subTotalPagar = totalEps.getTotalCotizacion() + moraCotizacion;
					if(subTotalPagar != p.getSubtotalCotizacion())
						validador.registrarErrores(CodigoError.SUBTOTALES_PAGAR_01	, tipoRegistro, "5-16", String.valueOf(p.getSubtotalCotizacion()), p,String.valueOf(subTotalPagar));

					long subTotalUPC = totalEps.getTotalUPC() + moraUPC;
					if(subTotalUPC != p.getSubtotalUPC())
						validador.registrarErrores(CodigoError.SUBTOTALES_UPC_01, tipoRegistro, "5-17", String.valueOf(p.getSubtotalUPC()), p,String.valueOf(subTotalUPC));

					long totalPagar = subTotalPagar + subTotalUPC;
					if(totalPagar != p.getTotalPago())
						validador.registrarErrores(CodigoError.TOTALES_PAGAR_01, tipoRegistro, "5-23", String.valueOf(p.getTotalPago()), p,String.valueOf(totalPagar));

					if(totalEps.getLstEmpleados()!=null && totalEps.getLstEmpleados().size() != p.getNumeroAFiliados())
						validador.registrarErrores(CodigoError.NUMERO_AFILIADOS_01, tipoRegistro, "5-25", String.valueOf(p.getNumeroAFiliados()), p, String.valueOf(totalEps.getLstEmpleados().size()));
					}
					else
						validador.registrarErrores(CodigoError.TOTALES_NO_ENCONTRADOS	, p.getAdministradora(), "3-3", String.valueOf(p.getAdministradora()), p, "");

			});		
		
	}

	/**
	 * Type-6 walk. Only the contribution is netted, and both the zero-days override
	 * (encabezado.noValidaInteresesPlanilla()) and the payment date come from the header.
	 */
	public static void validarTotalesRiesgosMinps(HashMap<String, LineaTotales> mapaTotales, HashMap<String, LineaTotales> mapaLineaA, TotalesTO totalesArchivo,
			LocalDate fechaVencimiento, long pDiasMora, Validador validador, LineaRegistroTipo1 encabezado, LineaRegistroTipo12 lineaTotales) {
		String tipoRegistro = "6";
		if(totalesArchivo.getLineaRegistro6() != null)
			totalesArchivo.getLineaRegistro6().forEach(p -> {
				
				if(mapaTotales.containsKey(p.getAdministradora())) {
					long diasMoraReportado=pDiasMora;
					LineaRegistroTipo6 totalAdm = (LineaRegistroTipo6 ) mapaTotales.get(p.getAdministradora());
					if(mapaLineaA != null && mapaLineaA.size() != 0 && mapaLineaA.containsKey(p.getAdministradora())) {
						LineaRegistroTipo6 totalAdmA = (LineaRegistroTipo6 ) mapaLineaA.get(p.getAdministradora());	
						totalAdm.setTotalCotizacion(totalAdm.getTotalCotizacion() 							- totalAdmA.getTotalCotizacion());
					}
					// The ARL payment and employee count accumulate across type-6 registers. The
					// payment is the net contribution without interest.
					lineaTotales.setTotalPagoARL(lineaTotales.getTotalPagoARL()+ totalAdm.getTotalCotizacion());
					lineaTotales.setNumeroAfiliadosARL(lineaTotales.getNumeroAfiliadosARL() + totalAdm.getLstEmpleados().size());
					if(totalAdm.getTotalCotizacion() != p.getTotalCotizacion()) 
						validador.registrarErrores(CodigoError.TOTALES_COTIZACION_03	, tipoRegistro, "6-6"  , String.valueOf(p.getTotalCotizacion()), p,String.valueOf(totalAdm.getTotalCotizacion()));

					// Zero becomes the expected day count only when the register reports zero and
					// the header says not to validate interest.
					if(p.getDiasMora()==0 && encabezado.noValidaInteresesPlanilla()) diasMoraReportado=0;
					if(diasMoraReportado != p.getDiasMora())
						validador.registrarErrores(CodigoError.DIAS_MORA_1					, tipoRegistro, "6-11"  , String.valueOf(p.getDiasMora()), p,String.valueOf(diasMoraReportado));

					long moraCotizacion = Utilidades.calcularIntereses(totalAdm.getTotalCotizacion(), encabezado.getFechaPago(), diasMoraReportado);
					if(moraCotizacion != p.getInteresesCotizacion())
						validador.registrarErrores(CodigoError.TOTALES_INTERESES_COTIZACION_01	, tipoRegistro, "6-12", String.valueOf(p.getInteresesCotizacion()), p,String.valueOf(moraCotizacion));

					long subTotalPagar = totalAdm.getTotalCotizacion() + moraCotizacion;
					if(subTotalPagar != p.getSubtotalCotizacion())
						validador.registrarErrores(CodigoError.SUBTOTALES_PAGAR_01	, tipoRegistro, "6-13", String.valueOf(p.getSubtotalCotizacion()), p,String.valueOf(subTotalPagar));


					// The subtotal also serves as the expected total payment. A register with a
					// correct 6-13 subtotal but a different total is therefore flagged under 6-16.
					if(subTotalPagar != p.getTotalPago())
						validador.registrarErrores(CodigoError.TOTALES_PAGAR_01, tipoRegistro, "6-16", String.valueOf(p.getTotalPago()), p,String.valueOf(subTotalPagar));

					if(totalAdm.getLstEmpleados()!=null && totalAdm.getLstEmpleados().size() != p.getNumeroAFiliados())
						validador.registrarErrores(CodigoError.NUMERO_AFILIADOS_01, tipoRegistro, "6-18", String.valueOf(p.getNumeroAFiliados()), p, String.valueOf(totalAdm.getLstEmpleados().size()));
					
					}
					else
						validador.registrarErrores(CodigoError.TOTALES_NO_ENCONTRADOS	, p.getAdministradora(), "3-3", String.valueOf(p.getAdministradora()), p, "");
			});
	}

	/**
	 * Type-7 walk, taking fechaPago and noValidaIntereses as parameters like the pension and Salud
	 * walks. It has no subtotal comparison: the total is the net contribution plus its interest.
	 */
	public static void validarTotalesCajasMinps(HashMap<String, LineaTotales> mapaTotales, HashMap<String, LineaTotales> mapaLineaA, TotalesTO totalesArchivo,
			LocalDate fechaVencimiento, long pDiasMora, Validador validador, LocalDate fechaPago, boolean noValidaIntereses, LineaRegistroTipo12 lineaTotales) {
		String tipoRegistro = "7";
		if(totalesArchivo.getLineaRegistro7() != null)
			totalesArchivo.getLineaRegistro7().forEach(p -> {
				
				if(mapaTotales.containsKey(p.getAdministradora())) {
					long diasMoraReportado=pDiasMora;
					LineaRegistroTipo7 totalAdm = (LineaRegistroTipo7 ) mapaTotales.get(p.getAdministradora());
					if(mapaLineaA != null && mapaLineaA.size() != 0 && mapaLineaA.containsKey(p.getAdministradora())) {
						LineaRegistroTipo7 totalAdmA = (LineaRegistroTipo7 ) mapaLineaA.get(p.getAdministradora());	
						totalAdm.setTotalCotizacion(totalAdm.getTotalCotizacion() 							- totalAdmA.getTotalCotizacion());
					}
					// The CCF payment and employee count are added into lineaTotales, so several
					// type-7 registers sum together.
					lineaTotales.setTotalPagoCCF(lineaTotales.getTotalPagoCCF()+ totalAdm.getTotalCotizacion());
					lineaTotales.setNumeroAfiliadosCCF(lineaTotales.getNumeroAfiliadosCCF() + totalAdm.getLstEmpleados().size());
					if(totalAdm.getTotalCotizacion() != p.getTotalCotizacion()) 
						validador.registrarErrores(CodigoError.TOTALES_COTIZACION_03	, tipoRegistro, "7-6"  , String.valueOf(p.getTotalCotizacion()), p,String.valueOf(totalAdm.getTotalCotizacion()));

					// Same override: a reported zero with noValidaIntereses true makes zero the
					// expected day count.
					if(p.getDiasMora()==0 && noValidaIntereses) diasMoraReportado=0;
					if(diasMoraReportado != p.getDiasMora())
						validador.registrarErrores(CodigoError.DIAS_MORA_1					, tipoRegistro, "7-7"  , String.valueOf(p.getDiasMora()), p,String.valueOf(diasMoraReportado));
					
					long moraCotizacion = Utilidades.calcularIntereses(totalAdm.getTotalCotizacion(), fechaPago, diasMoraReportado);
					if(moraCotizacion != p.getInteresesCotizacion())
						validador.registrarErrores(CodigoError.TOTALES_INTERESES_COTIZACION_01	, tipoRegistro, "7-8", String.valueOf(p.getInteresesCotizacion()), p,String.valueOf(moraCotizacion));
					
					// Example: 250000 net contribution and 750 interest expect a 7-9 total of
					// 250750.
					long totalPagar = totalAdm.getTotalCotizacion() + moraCotizacion;
					if(totalPagar != p.getTotalPago())
						validador.registrarErrores(CodigoError.TOTALES_PAGAR_01, tipoRegistro, "7-9", String.valueOf(p.getTotalPago()), p,String.valueOf(totalPagar));

					if(totalAdm.getLstEmpleados()!=null && totalAdm.getLstEmpleados().size() != p.getNumeroAFiliados())
						validador.registrarErrores(CodigoError.NUMERO_AFILIADOS_01, tipoRegistro, "7-10", String.valueOf(p.getNumeroAFiliados()), p, String.valueOf(totalAdm.getLstEmpleados().size()));
					}
					else
						validador.registrarErrores(CodigoError.TOTALES_NO_ENCONTRADOS	, p.getAdministradora(), "3-3", String.valueOf(p.getAdministradora()), p, "");
			});
		
	}

	/**
	 * Checks the single type-8 register against the entry under the fixed key "SENA". It nets
	 * against mapaLineaA when that map holds the same key, and takes the override flag and payment
	 * date from the header.
	 */
	public static void validarTotalesSenaMinps(HashMap<String, LineaTotales> mapaTotales, HashMap<String, LineaTotales> mapaLineaA,
			TotalesTO totalesArchivo, LocalDate fechaVencimiento, long pDiasMora, Validador validador, LineaRegistroTipo1 encabezado, LineaRegistroTipo12 lineaTotales) {
		String tipoRegistro = "8";
		
		LineaRegistroTipo8 p = totalesArchivo.getLineaRegistro8();
		
		// With no type-8 register or no "SENA" entry, nothing is checked and nothing is written to
		// lineaTotales.
		if(p != null && mapaTotales.containsKey("SENA")) {
			long diasMoraReportado=pDiasMora;
			LineaRegistroTipo8 totalAdm = (LineaRegistroTipo8 ) mapaTotales.get("SENA");
			if(mapaLineaA != null && mapaLineaA.size() != 0 && mapaLineaA.containsKey("SENA")) {
				LineaRegistroTipo8 totalAdmA = (LineaRegistroTipo8 ) mapaLineaA.get("SENA");	
				totalAdm.setTotalCotizacion(totalAdm.getTotalCotizacion() 							- totalAdmA.getTotalCotizacion());
			}
			// The computed SENA contribution is assigned, not added, to lineaTotales; the ICBF,
			// ESAP and MinEdu checks below do the same with their own fields.
			lineaTotales.setTotalPagoSENA(totalAdm.getTotalCotizacion());
			if(totalAdm.getTotalCotizacion() != p.getTotalCotizacion()) 
				validador.registrarErrores(CodigoError.TOTALES_COTIZACION_03	, tipoRegistro, "8-5"  , String.valueOf(p.getTotalCotizacion()), p,String.valueOf(totalAdm.getTotalCotizacion()));

			// Zero becomes the expected day count only when the register reports zero and
			// encabezado.noValidaInteresesPlanilla() is true.
			if(p.getDiasMora()==0 && encabezado.noValidaInteresesPlanilla()) diasMoraReportado=0;
			if(diasMoraReportado != p.getDiasMora())
				validador.registrarErrores(CodigoError.DIAS_MORA_1					, tipoRegistro, "8-6"  , String.valueOf(p.getDiasMora()), p,String.valueOf(diasMoraReportado));
			
			long moraCotizacion = Utilidades.calcularIntereses(totalAdm.getTotalCotizacion(), encabezado.getFechaPago(), diasMoraReportado);
			if(moraCotizacion != p.getInteresesCotizacion())
				validador.registrarErrores(CodigoError.TOTALES_INTERESES_COTIZACION_01	, tipoRegistro, "8-7", String.valueOf(p.getInteresesCotizacion()), p,String.valueOf(moraCotizacion));
			
			long totalPagar = totalAdm.getTotalCotizacion() + moraCotizacion;
			if(totalPagar != p.getTotalPago())
				validador.registrarErrores(CodigoError.TOTALES_PAGAR_01, tipoRegistro, "8-8", String.valueOf(p.getTotalPago()), p,String.valueOf(totalPagar));

			if(totalAdm.getLstEmpleados()!=null && totalAdm.getLstEmpleados().size() != p.getNumeroAFiliados())
				validador.registrarErrores(CodigoError.NUMERO_AFILIADOS_01, tipoRegistro, "8-9", String.valueOf(p.getNumeroAFiliados()), p, String.valueOf(totalAdm.getLstEmpleados().size()));
		}
		
	}

	/**
	 * Same steps as the SENA check, for register type 9 under the key "ICBF".
	 */
	public static void validarTotalesIcbfMinps(HashMap<String, LineaTotales> mapaTotales, HashMap<String, LineaTotales> mapaLineaA,
			TotalesTO totalesArchivo, LocalDate fechaVencimiento, long pDiasMora, Validador validador, LineaRegistroTipo1 encabezado, LineaRegistroTipo12 lineaTotales) {
		
		String tipoRegistro = "9";
		LineaRegistroTipo9 p = totalesArchivo.getLineaRegistro9();
		
		// Skipped entirely when the register or the "ICBF" entry is missing.
		if(p != null && mapaTotales.containsKey("ICBF")) {
			long diasMoraReportado=pDiasMora;
			LineaRegistroTipo9 totalAdm = (LineaRegistroTipo9 ) mapaTotales.get("ICBF");
			if(mapaLineaA != null && mapaLineaA.size() != 0 && mapaLineaA.containsKey("ICBF")) {
				LineaRegistroTipo9 totalAdmA = (LineaRegistroTipo9 ) mapaLineaA.get("ICBF");	
				totalAdm.setTotalCotizacion(totalAdm.getTotalCotizacion() 							- totalAdmA.getTotalCotizacion());
			}
			// Stores the net ICBF contribution without interest, as the planilla total expects.
			lineaTotales.setTotalPagoICBF(totalAdm.getTotalCotizacion());
			if(totalAdm.getTotalCotizacion() != p.getTotalCotizacion()) 
				validador.registrarErrores(CodigoError.TOTALES_COTIZACION_03	, tipoRegistro, "9-5"  , String.valueOf(p.getTotalCotizacion()), p,String.valueOf(totalAdm.getTotalCotizacion()));

			if(p.getDiasMora()==0 && encabezado.noValidaInteresesPlanilla()) diasMoraReportado=0;
			if(diasMoraReportado != p.getDiasMora())
				validador.registrarErrores(CodigoError.DIAS_MORA_1					, tipoRegistro, "9-6"  , String.valueOf(p.getDiasMora()), p,String.valueOf(diasMoraReportado));
			
			long moraCotizacion = Utilidades.calcularIntereses(totalAdm.getTotalCotizacion(), encabezado.getFechaPago(), diasMoraReportado);
			if(moraCotizacion != p.getInteresesCotizacion())
				validador.registrarErrores(CodigoError.TOTALES_INTERESES_COTIZACION_01	, tipoRegistro, "9-7", String.valueOf(p.getInteresesCotizacion()), p,String.valueOf(moraCotizacion));
			
			long totalPagar = totalAdm.getTotalCotizacion() + moraCotizacion;
			if(totalPagar != p.getTotalPago())
				validador.registrarErrores(CodigoError.TOTALES_PAGAR_01, tipoRegistro, "9-8", String.valueOf(p.getTotalPago()), p,String.valueOf(totalPagar));

			if(totalAdm.getLstEmpleados()!=null && totalAdm.getLstEmpleados().size() != p.getNumeroAFiliados())
				validador.registrarErrores(CodigoError.NUMERO_AFILIADOS_01, tipoRegistro, "9-9", String.valueOf(p.getNumeroAFiliados()), p, String.valueOf(totalAdm.getLstEmpleados().size()));
		}
		
	}

	/**
	 * Register type 10 under the key "ESAP", with the same netting, day and interest rules as SENA
	 * and ICBF but no affiliate count comparison.
	 */
	public static void validarTotalesEsapMinps(HashMap<String, LineaTotales> mapaTotales, HashMap<String, LineaTotales> mapaLineaA,
			TotalesTO totalesArchivo, LocalDate fechaVencimiento, long pDiasMora, Validador validador, LineaRegistroTipo1 encabezado, LineaRegistroTipo12 lineaTotales) {
		
		String tipoRegistro = "10";
		LineaRegistroTipo10 p = totalesArchivo.getLineaRegistro10();
		
		// Nothing runs when the register or the "ESAP" entry is missing.
		if(p != null && mapaTotales.containsKey("ESAP")) {
			long diasMoraReportado=pDiasMora;
			LineaRegistroTipo10 totalAdm = (LineaRegistroTipo10 ) mapaTotales.get("ESAP");
			if(mapaLineaA != null && mapaLineaA.size() != 0 && mapaLineaA.containsKey("ESAP")) {
				LineaRegistroTipo10 totalAdmA = (LineaRegistroTipo10 ) mapaLineaA.get("ESAP");	
				totalAdm.setTotalCotizacion(totalAdm.getTotalCotizacion() 							- totalAdmA.getTotalCotizacion());
			}
			// Stores the net ESAP contribution in lineaTotales for the planilla comparison.
			lineaTotales.setTotalPagoESAP(totalAdm.getTotalCotizacion());
			if(totalAdm.getTotalCotizacion() != p.getTotalCotizacion()) 
				validador.registrarErrores(CodigoError.TOTALES_COTIZACION_03	, tipoRegistro, "10-5"  , String.valueOf(p.getTotalCotizacion()), p,String.valueOf(totalAdm.getTotalCotizacion()));

			if(p.getDiasMora()==0 && encabezado.noValidaInteresesPlanilla()) diasMoraReportado=0;
			if(diasMoraReportado != p.getDiasMora())
				validador.registrarErrores(CodigoError.DIAS_MORA_1					, tipoRegistro, "10-6"  , String.valueOf(p.getDiasMora()), p,String.valueOf(diasMoraReportado));
			
			long moraCotizacion = Utilidades.calcularIntereses(totalAdm.getTotalCotizacion(), encabezado.getFechaPago(), diasMoraReportado);
			if(moraCotizacion != p.getInteresesCotizacion())
				validador.registrarErrores(CodigoError.TOTALES_INTERESES_COTIZACION_01	, tipoRegistro, "10-7", String.valueOf(p.getInteresesCotizacion()), p,String.valueOf(moraCotizacion));
			
			long totalPagar = totalAdm.getTotalCotizacion() + moraCotizacion;
			if(totalPagar != p.getTotalPago())
				validador.registrarErrores(CodigoError.TOTALES_PAGAR_01, tipoRegistro, "10-8", String.valueOf(p.getTotalPago()), p,String.valueOf(totalPagar));

		
		}
	}

	/**
	 * Register type 11 under the key "MINEDU", following the same steps as the ESAP check.
	 */
	public static void validarTotalesMinMinps(HashMap<String, LineaTotales> mapaTotales, HashMap<String, LineaTotales> mapaLineaA,
			TotalesTO totalesArchivo, LocalDate fechaVencimiento, long pDiasMora, Validador validador, LineaRegistroTipo1 encabezado, LineaRegistroTipo12 lineaTotales) {
		String tipoRegistro = "11";
				
		LineaRegistroTipo11 p = totalesArchivo.getLineaRegistro11();
		
		// Skipped when the register or the "MINEDU" entry is missing, in which case lineaTotales
		// keeps its previous MIN value.
		if(p != null && mapaTotales.containsKey("MINEDU")) {
			long diasMoraReportado=pDiasMora;
			LineaRegistroTipo11 totalAdm = (LineaRegistroTipo11 ) mapaTotales.get("MINEDU");
			if(mapaLineaA != null && mapaLineaA.size() != 0 && mapaLineaA.containsKey("MINEDU")) {
				LineaRegistroTipo11 totalAdmA = (LineaRegistroTipo11 ) mapaLineaA.get("MINEDU");	
				totalAdm.setTotalCotizacion(totalAdm.getTotalCotizacion() 							- totalAdmA.getTotalCotizacion());
			}
			// Stores the net MinEdu contribution, read later by validarTotalesPlanilla as
			// getTotalPagoMIN().
			lineaTotales.setTotalPagoMIN(totalAdm.getTotalCotizacion());
			
			if(totalAdm.getTotalCotizacion() != p.getTotalCotizacion()) 
				validador.registrarErrores(CodigoError.TOTALES_COTIZACION_03	, tipoRegistro, "11-5"  , String.valueOf(p.getTotalCotizacion()), p,String.valueOf(totalAdm.getTotalCotizacion()));

			if(p.getDiasMora()==0 && encabezado.noValidaInteresesPlanilla()) diasMoraReportado=0;
			if(diasMoraReportado != p.getDiasMora())
				validador.registrarErrores(CodigoError.DIAS_MORA_1					, tipoRegistro, "11-6"  , String.valueOf(p.getDiasMora()), p,String.valueOf(diasMoraReportado));
			
			long moraCotizacion = Utilidades.calcularIntereses(totalAdm.getTotalCotizacion(), encabezado.getFechaPago(), diasMoraReportado);
			if(moraCotizacion != p.getInteresesCotizacion())
				validador.registrarErrores(CodigoError.TOTALES_INTERESES_COTIZACION_01	, tipoRegistro, "11-7", String.valueOf(p.getInteresesCotizacion()), p,String.valueOf(moraCotizacion));
			
			long totalPagar = totalAdm.getTotalCotizacion() + moraCotizacion;
			if(totalPagar != p.getTotalPago())
				validador.registrarErrores(CodigoError.TOTALES_PAGAR_01, tipoRegistro, "11-8", String.valueOf(p.getTotalPago()), p,String.valueOf(totalPagar));

			
		}
	}
	
	/**
	 * Compares the accumulator filled by the *Minps methods with register 12 as the file reports
	 * it; the planillaN flag is not read. When the file has no register 12, nothing is checked.
	 */
	public static void validarTotalesPlanilla(LineaRegistroTipo12 lineaTotales, TotalesTO totalesArchivo, boolean planillaN, Validador validador) {
	
		LineaRegistroTipo12 p = totalesArchivo.getLineaRegistro12();
		
		if(p != null) {
			// One comparison per subsystem payment, each labelled with the subsystem name. These
			// payments exclude interest, as they were accumulated that way.
			if(lineaTotales.getTotalPagoAFP() != p.getTotalPagoAFP()) 
				validador.registrarErrores(CodigoError.TOTAL_PAGO_ADM_01, "Pension", "22-2"  , String.valueOf(p.getTotalPagoAFP()), p,String.valueOf(lineaTotales.getTotalPagoAFP()));
			if(lineaTotales.getTotalPagoFSP() != p.getTotalPagoFSP()) 
				validador.registrarErrores(CodigoError.TOTAL_PAGO_ADM_01, "FSP", "22-3"  , String.valueOf(p.getTotalPagoFSP()), p,String.valueOf(lineaTotales.getTotalPagoFSP()));
			if(lineaTotales.getTotalPagoEPS() != p.getTotalPagoEPS()) 
				validador.registrarErrores(CodigoError.TOTAL_PAGO_ADM_01, "Salud", "22-4"  , String.valueOf(p.getTotalPagoEPS()), p,String.valueOf(lineaTotales.getTotalPagoEPS()));
			if(lineaTotales.getTotalPagoARL() != p.getTotalPagoARL()) 
				validador.registrarErrores(CodigoError.TOTAL_PAGO_ADM_01, "Riesgos", "22-5"  , String.valueOf(p.getTotalPagoARL()), p,String.valueOf(lineaTotales.getTotalPagoARL()));
			if(lineaTotales.getTotalPagoCCF() != p.getTotalPagoCCF()) 
				validador.registrarErrores(CodigoError.TOTAL_PAGO_ADM_01, "Cajas", "22-6"  , String.valueOf(p.getTotalPagoCCF()), p,String.valueOf(lineaTotales.getTotalPagoCCF()));
			if(lineaTotales.getTotalPagoSENA() != p.getTotalPagoSENA()) 
				validador.registrarErrores(CodigoError.TOTAL_PAGO_ADM_01, "Sena", "22-7"  , String.valueOf(p.getTotalPagoSENA()), p,String.valueOf(lineaTotales.getTotalPagoSENA()));
			if(lineaTotales.getTotalPagoICBF() != p.getTotalPagoICBF()) 
				validador.registrarErrores(CodigoError.TOTAL_PAGO_ADM_01, "Icbf", "22-8"  , String.valueOf(p.getTotalPagoICBF()), p,String.valueOf(lineaTotales.getTotalPagoICBF()));
			if(lineaTotales.getTotalPagoESAP() != p.getTotalPagoESAP()) 
				validador.registrarErrores(CodigoError.TOTAL_PAGO_ADM_01, "Esap", "22-9"  , String.valueOf(p.getTotalPagoESAP()), p,String.valueOf(lineaTotales.getTotalPagoESAP()));
			if(lineaTotales.getTotalPagoMIN() != p.getTotalPagoMIN()) 
				validador.registrarErrores(CodigoError.TOTAL_PAGO_ADM_01, "MinEdu", "22-10"  , String.valueOf(p.getTotalPagoMIN()), p,String.valueOf(lineaTotales.getTotalPagoMIN()));
			
			// The grand total is the sum of the nine computed payments, not the reported ones. A
			// single wrong subsystem payment therefore raises both its own error and
			// GRAN_TOTAL_01. Example: AFP 632000 plus EPS 450000 with zeros elsewhere expects
			// 1082000.
			long totalPago =  lineaTotales.getTotalPagoAFP() +
							  lineaTotales.getTotalPagoFSP() +
							  lineaTotales.getTotalPagoEPS() +
							  lineaTotales.getTotalPagoARL() +
							  lineaTotales.getTotalPagoCCF() +
							  lineaTotales.getTotalPagoSENA() +
							  lineaTotales.getTotalPagoICBF() +
							  lineaTotales.getTotalPagoESAP() +
							  lineaTotales.getTotalPagoMIN();
			// This call passes no subsystem label before the field reference, since the grand
			// total spans all subsystems.
			if(totalPago != p.getGranTotal())
				validador.registrarErrores(CodigoError.GRAN_TOTAL_01, "22-11", String.valueOf(p.getGranTotal()), p,String.valueOf(totalPago));
			// The affiliate count checks compare lineaTotales' counts with the counts declared in
			// register 12, one subsystem label per comparison.
			if(lineaTotales.getNumeroAfiliadosAFP() != p.getNumeroAfiliadosAFP())
				validador.registrarErrores(CodigoError.TOTAL_AFILIADOS_ADM_01	, "Pension", "22-12", String.valueOf(p.getNumeroAfiliadosAFP()), p, String.valueOf(lineaTotales.getNumeroAfiliadosAFP()));
			if(lineaTotales.getNumeroAfiliadosEPS() != p.getNumeroAfiliadosEPS())
				validador.registrarErrores(CodigoError.TOTAL_AFILIADOS_ADM_01	, "Salud", "22-13", String.valueOf(p.getNumeroAfiliadosEPS()), p, String.valueOf(lineaTotales.getNumeroAfiliadosEPS()));
			if(lineaTotales.getNumeroAfiliadosCCF() != p.getNumeroAfiliadosCCF())
				validador.registrarErrores(CodigoError.TOTAL_AFILIADOS_ADM_01	, "Cajas", "22-15", String.valueOf(p.getNumeroAfiliadosCCF()), p, String.valueOf(lineaTotales.getNumeroAfiliadosCCF()));
			if(lineaTotales.getNumeroAfiliadosARL() != p.getNumeroAfiliadosARL())
				validador.registrarErrores(CodigoError.TOTAL_AFILIADOS_ADM_01	, "Riesgos", "22-14", String.valueOf(p.getNumeroAfiliadosARL()), p, String.valueOf(lineaTotales.getNumeroAfiliadosARL()));
			if(lineaTotales.getNumeroAfiliadosUPC() != p.getNumeroAfiliadosUPC())
				validador.registrarErrores(CodigoError.TOTAL_AFILIADOS_ADM_01	, "UPC", "22-16", String.valueOf(p.getNumeroAfiliadosUPC()), p, String.valueOf(lineaTotales.getNumeroAfiliadosUPC()));
			if(lineaTotales.getNumeroAFiliados() != p.getNumeroAFiliados())
				validador.registrarErrores(CodigoError.TOTAL_AFILIADOS_ADM_01	, "", "22-17", String.valueOf(p.getNumeroAFiliados()), p, String.valueOf(lineaTotales.getNumeroAFiliados()));
			
		}
		
	}

	/**
	 * Type-5 walk like validarTotalesSaludMinps but without a planilla accumulator. The zero-days
	 * override and the payment date come from the header encabezado, and netted entries are again
	 * changed in place in mapaTotales.
	 */
	public static void validarTotalesAdress(HashMap<String, LineaTotales> mapaTotales,
			HashMap<String, LineaTotales> mapaLineaA, TotalesTO totalesArchivo, LocalDate fechaVencimiento,
			long pDiasMora, Validador validador, LineaRegistroTipo1 encabezado) {
		String tipoRegistro = "5";
		if(totalesArchivo.getLineaRegistro5() != null)
			totalesArchivo.getLineaRegistro5().forEach(p -> {
				if(mapaTotales.containsKey(p.getAdministradora())) {
					long diasMoraReportado=pDiasMora;
					LineaRegistroTipo5 totalEps = (LineaRegistroTipo5 ) mapaTotales.get(p.getAdministradora());
					if(mapaLineaA != null && mapaLineaA.size() != 0 && mapaLineaA.containsKey(p.getAdministradora())) {
						LineaRegistroTipo5 totalAfpA = (LineaRegistroTipo5 ) mapaLineaA.get(p.getAdministradora());	
						totalEps.setTotalCotizacion(	totalEps.getTotalCotizacion() 				- totalAfpA.getTotalCotizacion());
						totalEps.setTotalUPC(			totalEps.getTotalUPC() 						- totalAfpA.getTotalUPC());
					}
					if(totalEps.getTotalCotizacion() != p.getTotalCotizacion()) 
						validador.registrarErrores(CodigoError.TOTALES_COTIZACION_03	, tipoRegistro, "5-6"  , String.valueOf(p.getTotalCotizacion()), p,String.valueOf(totalEps.getTotalCotizacion()));

					if(totalEps.getTotalUPC() != p.getTotalUPC())
						validador.registrarErrores(CodigoError.TOTALES_UPC_2					, tipoRegistro, "5-7" , String.valueOf(p.getTotalUPC()), p,String.valueOf(totalEps.getTotalUPC()));

					// Zero becomes the expected day count when the register reports zero and
					// encabezado.noValidaInteresesPlanilla() is true.
					if(p.getDiasMora()==0 && encabezado.noValidaInteresesPlanilla()) diasMoraReportado=0;
					if(diasMoraReportado != p.getDiasMora())
						validador.registrarErrores(CodigoError.DIAS_MORA_1					, tipoRegistro, "5-13"  , String.valueOf(p.getDiasMora()), p,String.valueOf(diasMoraReportado));

					// Contribution and UPC interest both use the header's payment date with the
					// same expected day count.
					long moraCotizacion = Utilidades.calcularIntereses(totalEps.getTotalCotizacion(), encabezado.getFechaPago(), diasMoraReportado);
					if(moraCotizacion != p.getInteresesCotizacion())
						validador.registrarErrores(CodigoError.TOTALES_INTERESES_COTIZACION_01	, tipoRegistro, "5-14", String.valueOf(p.getInteresesCotizacion()), p,String.valueOf(moraCotizacion));

					long moraUPC = Utilidades.calcularIntereses(totalEps.getTotalUPC(), encabezado.getFechaPago(), diasMoraReportado);
					if(moraUPC != p.getInteresesUPC())
						validador.registrarErrores(CodigoError.TOTALES_INTERESES_UPC_01, tipoRegistro, "5-15", String.valueOf(p.getInteresesUPC()), p,String.valueOf(moraUPC));

					long subTotalPagar = totalEps.getTotalCotizacion() + moraCotizacion;
					if(subTotalPagar != p.getSubtotalCotizacion())
						validador.registrarErrores(CodigoError.SUBTOTALES_PAGAR_01	, tipoRegistro, "5-16", String.valueOf(p.getSubtotalCotizacion()), p,String.valueOf(subTotalPagar));

					long subTotalUPC = totalEps.getTotalUPC() + moraUPC;
					if(subTotalUPC != p.getSubtotalUPC())
						validador.registrarErrores(CodigoError.SUBTOTALES_UPC_01, tipoRegistro, "5-17", String.valueOf(p.getSubtotalUPC()), p,String.valueOf(subTotalUPC));

					long totalPagar = subTotalPagar + subTotalUPC;
					if(totalPagar != p.getTotalPago())
						validador.registrarErrores(CodigoError.TOTALES_PAGAR_01, tipoRegistro, "5-23", String.valueOf(p.getTotalPago()), p,String.valueOf(totalPagar));

					if(totalEps.getLstEmpleados()!=null && totalEps.getLstEmpleados().size() != p.getNumeroAFiliados())
						validador.registrarErrores(CodigoError.NUMERO_AFILIADOS_01, tipoRegistro, "5-25", String.valueOf(p.getNumeroAFiliados()), p, String.valueOf(totalEps.getLstEmpleados().size()));
					}
					else
						validador.registrarErrores(CodigoError.TOTALES_NO_ENCONTRADOS	, p.getAdministradora(), "3-3", String.valueOf(p.getAdministradora()), p, "");

			});
		
	}

	/**
	 * Receives the type-5 registers as a plain list instead of a TotalesTO and performs a reduced
	 * set of checks: contribution, days late, contribution interest, UPC and UPC interest. It
	 * makes no subtotal, total or affiliate comparisons.
	 */
	public static void validarTotalesSaludAdres(HashMap<String, LineaTotales> mapaTotales, HashMap<String, LineaTotales> mapaLineaA, List<LineaRegistroTipo5> totalesArchivo,
			LocalDate fechaVencimiento, long pDiasMora, Validador validador, LocalDate fechaPago, boolean noValidaIntereses) {
		String tipoRegistro = "5";
				// Each register is handled on its own, with the expected days and netted totals
				// worked out afresh for its administradora code.
				totalesArchivo.forEach(p -> {
				
				if(mapaTotales.containsKey(p.getAdministradora())) {
					long diasMoraReportado=pDiasMora;
					LineaRegistroTipo5 totalEps = (LineaRegistroTipo5 ) mapaTotales.get(p.getAdministradora());
					if(mapaLineaA != null && mapaLineaA.size() != 0 && mapaLineaA.containsKey(p.getAdministradora())) {
						LineaRegistroTipo5 totalAfpA = (LineaRegistroTipo5 ) mapaLineaA.get(p.getAdministradora());	
						totalEps.setTotalCotizacion(	totalEps.getTotalCotizacion() 				- totalAfpA.getTotalCotizacion());
						totalEps.setTotalUPC(			totalEps.getTotalUPC() 						- totalAfpA.getTotalUPC());
					}
					if(totalEps.getTotalCotizacion() != p.getTotalCotizacion()) 
						validador.registrarErrores(CodigoError.TOTALES_COTIZACION_03	, tipoRegistro, "5-6"  , String.valueOf(p.getTotalCotizacion()), p,String.valueOf(totalEps.getTotalCotizacion()));

					// The same override rule as the other walks, driven by the noValidaIntereses
					// parameter; the interest below uses the resulting day count.
					if(p.getDiasMora()==0 && noValidaIntereses) diasMoraReportado=0;
						if(diasMoraReportado != p.getDiasMora())
							validador.registrarErrores(CodigoError.DIAS_MORA_1					, tipoRegistro, "5-13"  , String.valueOf(p.getDiasMora()), p,String.valueOf(diasMoraReportado));
					
						long moraCotizacion = Utilidades.calcularIntereses(totalEps.getTotalCotizacion(), fechaPago, diasMoraReportado);
							if(moraCotizacion != p.getInteresesCotizacion())
								validador.registrarErrores(CodigoError.TOTALES_INTERESES_COTIZACION_01	, tipoRegistro, "5-14", String.valueOf(p.getInteresesCotizacion()), p,String.valueOf(moraCotizacion));

						// Here the UPC check comes after the contribution interest check. Each
						// check only records an error, so the order only changes the sequence in
						// which errors are registered.
						if(totalEps.getTotalUPC() != p.getTotalUPC())
							validador.registrarErrores(CodigoError.TOTALES_UPC_2					, tipoRegistro, "5-7" , String.valueOf(p.getTotalUPC()), p,String.valueOf(totalEps.getTotalUPC()));

						long moraUPC = Utilidades.calcularIntereses(totalEps.getTotalUPC(), fechaPago, diasMoraReportado);
						if(moraUPC != p.getInteresesUPC())
							validador.registrarErrores(CodigoError.TOTALES_INTERESES_UPC_01, tipoRegistro, "5-15", String.valueOf(p.getInteresesUPC()), p,String.valueOf(moraUPC));
			}
			else
				validador.registrarErrores(CodigoError.TOTALES_NO_ENCONTRADOS	, p.getAdministradora(), "3-3", String.valueOf(p.getAdministradora()), p, "");
		});
	}
}
